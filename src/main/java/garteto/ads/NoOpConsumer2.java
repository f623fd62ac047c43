package garteto.ads;

public final class NoOpConsumer2 implements ItemConsumer {
    public static final ItemConsumer NO_OP = new NoOpConsumer2();

    /**
     * Only casts the argument. Anything but a CallbackTarget throws ClassCastException; otherwise
     * nothing happens.
     */
    @Override
    public final void accept(Object obj) {
        CallbackTarget target = (CallbackTarget) obj;
    }
}
