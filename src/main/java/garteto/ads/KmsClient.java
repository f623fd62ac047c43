package garteto.ads;

import java.security.GeneralSecurityException;

/** A key management service client (Tink KmsClient): gives the AEAD of a remote key by its URI. */
public interface KmsClient {
    boolean doesSupport(String keyUri);

    ByteFunction getKey(String keyUri) throws GeneralSecurityException;
}
