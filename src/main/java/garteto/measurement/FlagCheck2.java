package garteto.measurement;

/**
 * Reports whether a single feature is enabled.
 */
public interface FlagCheck2
{
    boolean isEnabled();

    /** The engine's reading of the same one flag. */
    default boolean get() {
        return isEnabled();
    }
}
