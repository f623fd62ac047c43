package garteto.ads;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.Set;

public final class SingleKeyManagerContainer implements KeyRegistry.KeyManagerContainer {
    public final PrimitiveKeyManager keyManager;

    public SingleKeyManagerContainer(PrimitiveKeyManager keyManager) {
        this.keyManager = keyManager;
    }

    @Override
    public final <Q> PrimitiveKeyManager<Q> getKeyManager(Class<Q> primitiveClass) throws GeneralSecurityException {
        if (!((BasePrimitiveKeyManager) keyManager).primitiveClass.equals(primitiveClass)) {
            throw new InternalError("This should never be called, as we always first check supportedPrimitives.");
        }
        return keyManager;
    }

    @Override
    public final Class<?> getKeyManagerClass() {
        return keyManager.getClass();
    }

    @Override
    public final PrimitiveKeyManager<?> getUntypedKeyManager() {
        return keyManager;
    }

    @Override
    public final Set<Class<?>> supportedPrimitives() {
        return Collections.singleton(((BasePrimitiveKeyManager) keyManager).primitiveClass);
    }

    @Override
    public final Class<?> getAlternateKeyManagerClass() {
        return null;
    }
}
