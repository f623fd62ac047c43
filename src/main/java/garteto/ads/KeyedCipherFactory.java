package garteto.ads;

import java.security.InvalidKeyException;

public final class KeyedCipherFactory extends CipherFactoryBase {
    public KeyedCipherFactory(byte[] bArr) throws InvalidKeyException {
        super(bArr);
    }

    /**
     * Each call builds a new NonceCipherState from the given bytes and integer.
     */
    @Override
    public final CipherState newPrimitive(byte[] bArr, int i) throws InvalidKeyException {
        return new NonceCipherState(bArr, i);
    }
}
