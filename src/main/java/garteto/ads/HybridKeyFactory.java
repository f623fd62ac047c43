package garteto.ads;

import java.security.GeneralSecurityException;

public final class HybridKeyFactory extends KeyPrimitiveFactory {
    public HybridKeyFactory(Class keyClass) {
        super(keyClass);
    }

    /**
     * The key must be a CompositeKey. The cipher pairs the AES-CTR and HMAC primitives, and its
     * version comes from the HMAC format's params.
     */
    @Override
    public final Object createPrimitive(Object key) throws GeneralSecurityException {
        CompositeKey m = (CompositeKey) key;
        return new CompositeCipher(new AesCtrKeyManager().getPrimitive(m.getAesCtrKeyFormat(), ByteTransformer.class),
                new HmacKeyManager().getPrimitive(m.getHmacKeyFormat(), BytePrimitive.class),
                m.getHmacKeyFormat().getParams().version);
    }
}
