package garteto.measurement;

public interface BooleanSetting {
    boolean isEnabled();

    /** The engine's reading of the one flag (file_lock_state_check). */
    default boolean getValue() {
        return isEnabled();
    }
}
