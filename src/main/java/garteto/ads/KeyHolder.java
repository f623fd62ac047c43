package garteto.ads;

import java.security.interfaces.ECPublicKey;

/**
 * Holds a reference to a {@link ECPublicKey}.
 */
public final class KeyHolder {
    public ECPublicKey publicKey;

    public KeyHolder(ECPublicKey publicKey) {
        this.publicKey = publicKey;
    }
}
