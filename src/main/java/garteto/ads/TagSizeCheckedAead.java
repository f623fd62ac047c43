/*
 * Wraps a cipher transform with a fixed tag size of at least 10 bytes and passes each input with
 * that tag size to it; encrypt is the same operation as transform.
 */
package garteto.ads;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

public final class TagSizeCheckedAead implements ByteTransform, BytePrimitive {
    public final CipherTransform cipher;
    public final int tagSize;

    public TagSizeCheckedAead(CipherTransform cipher, int tagSizeBytes) throws GeneralSecurityException {
        this.cipher = cipher;
        this.tagSize = tagSizeBytes;
        // The check runs before any use, e.g. a tag size of 8 throws
        // InvalidAlgorithmParameterException at construction.
        if (tagSizeBytes < 10) {
            throw new InvalidAlgorithmParameterException("tag size too small, need at least 10 bytes");
        }
        // A trial transform of empty input makes a cipher that rejects this tag size fail in the
        // constructor rather than on first use.
        cipher.transform(new byte[0], tagSizeBytes);
    }

    @Override
    public final byte[] transform(byte[] data) throws GeneralSecurityException {
        return this.cipher.transform(data, this.tagSize);
    }

    @Override
    public final byte[] encrypt(byte[] data) throws GeneralSecurityException {
        return transform(data);
    }
}
