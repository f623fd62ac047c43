package garteto.ads;

/** What kind of key material a KeyTypeManager's keys are. */
public final class KeyMaterial {
    public enum Kind {
        SYMMETRIC,
        ASYMMETRIC_PRIVATE,
        REMOTE
    }
}
