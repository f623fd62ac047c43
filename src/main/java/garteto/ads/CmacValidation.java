package garteto.ads;

import java.security.GeneralSecurityException;

/** Checks on AES-CMAC key params (Tink AesCmacKeyManager.validateParams). */
public final class CmacValidation {
    /** The tag must be 10 to 16 bytes. */
    public static void validateParams(CmacParams params) throws GeneralSecurityException {
        if (params.tagSize < 10) {
            throw new GeneralSecurityException("tag size too short");
        }
        if (params.tagSize > 16) {
            throw new GeneralSecurityException("tag size too long");
        }
    }
}
