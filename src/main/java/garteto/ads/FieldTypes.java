package garteto.ads;

/** Accepts the numbers of EncryptionMethod (the verifier of SettingsProto's level field). */
public final class FieldTypes implements IntFilter {
    public static final IntFilter values = new FieldTypes();

    @Override
    public final boolean accept(int number) {
        for (EncryptionMethod method : EncryptionMethod.values()) {
            if (method.number == number) {
                return true;
            }
        }
        return false;
    }
}
