package garteto.ads;

import java.security.InvalidAlgorithmParameterException;

/** Checks on key material. */
public final class KeyChecks {
    /** Only 128-bit and 256-bit AES keys are accepted. */
    public static void validateKeySize(int sizeInBytes) throws InvalidAlgorithmParameterException {
        if (sizeInBytes != 16 && sizeInBytes != 32) {
            throw new InvalidAlgorithmParameterException("invalid key size " + sizeInBytes + "; only 128-bit and 256-bit AES keys are supported");
        }
    }
}
