package garteto.ads;

import java.security.GeneralSecurityException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * The key registry of the SDK's Tink copy (Tink Registry): the key manager of each key type, by
 * type URL, and the wrapper of each primitive class. A type URL or primitive class can be
 * registered again only with a manager or wrapper of the same class.
 */
public final class KeyManagerRegistry {
    public static final ConcurrentMap<String, KeyManagerContainer> keyManagerMap = new ConcurrentHashMap<>();
    public static final ConcurrentMap<Class<?>, WrapperSpec<?, ?>> primitiveWrapperMap = new ConcurrentHashMap<>();

    public static synchronized void registerKeyManager(KeyTypeManager manager) throws GeneralSecurityException {
        String typeUrl = manager.getKeyTypeUrl();
        KeyManagerContainer existing = keyManagerMap.get(typeUrl);
        if (existing != null && !existing.getKeyManagerClass().equals(manager.getClass())) {
            throw new GeneralSecurityException("typeUrl (" + typeUrl + ") is already registered with "
                    + existing.getKeyManagerClass().getName() + ", cannot be re-registered with "
                    + manager.getClass().getName());
        }
        keyManagerMap.putIfAbsent(typeUrl, new KeyManagerPrimitiveWrapper(manager));
    }

    public static synchronized void registerPrimitiveKeyManager(WrapperSpec<?, ?> wrapper) throws GeneralSecurityException {
        Class<?> primitiveClass = wrapper.getPrimitiveClass();
        WrapperSpec<?, ?> existing = primitiveWrapperMap.get(primitiveClass);
        if (existing != null && !existing.getClass().equals(wrapper.getClass())) {
            throw new GeneralSecurityException("Attempted overwrite of a registered PrimitiveWrapper object for primitive class "
                    + primitiveClass.getName());
        }
        primitiveWrapperMap.put(primitiveClass, wrapper);
    }
}
