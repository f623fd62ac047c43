package garteto.ads;

import java.security.GeneralSecurityException;
import java.util.Set;

/**
 * Adapts a KeyTypeManager to the registry's Support interface.
 */
public final class KeyManagerPrimitiveWrapper implements KeyRegistry.Support {
    public final KeyTypeManager keyManager;

    public KeyManagerPrimitiveWrapper(KeyTypeManager keyTypeManager) {
        this.keyManager = keyTypeManager;
    }

    @Override
    public final TypedMarker<?> createPrimitive() {
        return new PrimitiveWrapper<>(this.keyManager, this.keyManager.primitiveClass);
    }

    @Override
    public final Class<?> getKeyFormatClass() {
        // Always null, whatever the wrapped manager is.
        return null;
    }

    @Override
    public final Set<Class<?>> getPrimitiveClasses() {
        return this.keyManager.supportedPrimitives();
    }

    @Override
    public final Class<?> getManagerClass() {
        return this.keyManager.getClass();
    }

    @Override
    public final <Q> TypedMarker<Q> getPrimitive(Class<Q> cls) throws GeneralSecurityException {
        // An unsupported primitive class surfaces as an IllegalArgumentException and is rethrown
        // as GeneralSecurityException, the only error type callers handle here.
        try {
            return new PrimitiveWrapper<>(this.keyManager, cls);
        } catch (IllegalArgumentException e) {
            throw new GeneralSecurityException("Primitive type not supported", e);
        }
    }
}
