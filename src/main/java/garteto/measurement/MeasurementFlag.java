package garteto.measurement;

public interface MeasurementFlag
{
    boolean isEnabled();

    /** The engine's reading of the same one flag. */
    default boolean get() {
        return isEnabled();
    }
}
