package garteto.measurement;

public interface PixieFlags {
    boolean isEnabled();

    boolean isPixieEesEnabled();

    /** The engine's reading of the one flag (pixie.ees; isEnabled is a fixed true). */
    default boolean getValue() {
        return isPixieEesEnabled();
    }
}
