package garteto.ads;

import java.security.GeneralSecurityException;

import garteto.util.Preconditions;

public final class PrefixedCipherWrapper implements Aead {
    public final PrimitiveSet<Aead> primitiveSet;

    public PrefixedCipherWrapper(PrimitiveSet<Aead> primitiveSet) {
        this.primitiveSet = primitiveSet;
    }

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        return Preconditions.concat(this.primitiveSet.primary.getIdentifier(), this.primitiveSet.primary.primitive.encrypt(plaintext, associatedData));
    }
}
