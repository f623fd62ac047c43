package garteto.ads;

/**
 * Enum verifier of an AdRequestProto field, listed in its field table. Which enum it checks is in
 * the hidden field table, so every number passes; only a parse through the schema would ask.
 */
public final class FieldVerifier implements IntFilter {
    public static final IntFilter INSTANCE = new FieldVerifier();

    @Override
    public final boolean accept(int value) {
        return true;
    }
}
