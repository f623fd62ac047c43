package garteto.ads;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.util.Arrays;

import javax.crypto.Mac;

/**
 * An HMAC algorithm name and key; each thread gets its own Mac initialised from them.
 */
public final class MacSpec implements CipherTransform {
    public final ThreadLocal<Mac> mac = new MacThreadLocal(this);
    public final String algorithm;
    public final Key key;

    public MacSpec(String algorithm, Key key) {
        this.algorithm = algorithm;
        this.key = key;
    }

    /** The first outputLength bytes of the HMAC of data (Tink PrfHmacJce.compute). */
    @Override
    public final byte[] transform(byte[] data, int outputLength) throws GeneralSecurityException {
        Mac mac = this.mac.get();
        if (outputLength > mac.getMacLength()) {
            throw new InvalidAlgorithmParameterException("tag size too big");
        }
        mac.update(data);
        return Arrays.copyOf(mac.doFinal(), outputLength);
    }
}
