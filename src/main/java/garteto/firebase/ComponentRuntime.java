package garteto.firebase;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * The components of one Firebase app: each is built on first get and then shared. A type with no
 * registered component gives null.
 */
public class ComponentRuntime {
    public final Map<Class<?>, Callable<?>> factories = new HashMap<>();
    public final Map<Class<?>, Object> instances = new HashMap<>();

    public synchronized <T> T get(Class<T> type) {
        Object instance = instances.get(type);
        if (instance == null) {
            Callable<?> factory = factories.get(type);
            if (factory == null) {
                return null;
            }
            try {
                instance = factory.call();
            } catch (Exception e) {
                throw new IllegalStateException("Failed to create component " + type.getName(), e);
            }
            instances.put(type, instance);
        }
        return type.cast(instance);
    }
}
