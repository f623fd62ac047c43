package garteto.ads;

import java.security.GeneralSecurityException;

/** Makes the primitive of one class (primitiveClass) from a key proto, for a KeyTypeManager. */
public abstract class KeyPrimitiveFactory<P, KeyT> {
    public final Class<P> primitiveClass;

    public KeyPrimitiveFactory(Class<P> primitiveClass) {
        this.primitiveClass = primitiveClass;
    }

    public abstract P createPrimitive(KeyT key) throws GeneralSecurityException;
}
