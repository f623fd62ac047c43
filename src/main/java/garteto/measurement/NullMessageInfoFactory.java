package garteto.measurement;

/**
 * A factory that always throws exceptions and never supports any message type.
 */
public final class NullMessageInfoFactory implements ClassResolver {

    /**
     * Callers that check isSupported first never reach this, since it always returns false.
     */
    @Override
    public final MessageInfo resolveInfo(Class<?> clazz) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public final boolean isSupported(Class<?> clazz) {
        return false;
    }
}
