package garteto.ads;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

import garteto.util.Preconditions;

/**
 * Encrypt-then-MAC AEAD (Tink EncryptThenAuthenticate): the ciphertext, then the MAC of the
 * associated data, the ciphertext and the associated data's length in bits.
 */
public final class CompositeCipher implements ByteFunction {
    public final ByteTransform cipher;
    public final BytePrimitive mac;

    public CompositeCipher(ByteTransform cipher, BytePrimitive mac, int macLength) {
        this.cipher = cipher;
        this.mac = mac;
    }

    @Override
    public final byte[] apply(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        byte[] ciphertext = this.cipher.transform(plaintext);
        if (associatedData == null) {
            associatedData = new byte[0];
        }
        byte[] adLengthInBits = ByteBuffer.allocate(8).putLong(8L * associatedData.length).array();
        byte[] tag = this.mac.encrypt(Preconditions.concat(associatedData, ciphertext, adLengthInBits));
        return Preconditions.concat(ciphertext, tag);
    }
}
