package garteto.measurement;

public interface BoolFlagsView
{
    boolean isDefault();
    
    boolean isEnabled();

    /** The engine's reading of the one flag (isDefault; isEnabled is a fixed true). */
    default boolean getValue() {
        return isDefault();
    }
}
