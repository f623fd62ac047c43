package garteto.ads;

/**
 * A setting's switch state; State's ordinals are its wire values (0 unknown, 1 enabled, 2 disabled).
 */
public final class Toggle {
    public enum State {
        UNKNOWN,
        ENABLED,
        DISABLED
    }
}
