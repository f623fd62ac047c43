/*
 * Holds extension descriptors keyed by IdentityKey, and keeps a shared EMPTY registry. getInstance
 * lazily publishes EMPTY into the volatile instance field using double-checked locking, so every
 * caller receives the same registry object.
 */
package garteto.measurement;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ExtensionRegistry {
    public static final ExtensionRegistry EMPTY = new ExtensionRegistry(true);
    public static volatile ExtensionRegistry fullInstance;
    public static volatile ExtensionRegistry instance;
    public final Map<IdentityKey, ExtensionDescriptor<?, ?>> extensionsByKey;

    public ExtensionRegistry() {
        this.extensionsByKey = new HashMap<>();
    }

    public static ExtensionRegistry getInstance() {
        ExtensionRegistry extensionRegistry = instance;
        if (extensionRegistry == null) {
            synchronized (ExtensionRegistry.class) {
                extensionRegistry = instance;
                if (extensionRegistry == null) {
                    extensionRegistry = EMPTY;
                    instance = extensionRegistry;
                }
            }
        }
        return extensionRegistry;
    }

    /**
     * The boolean only selects this constructor and its value is ignored. The map is
     * Collections.emptyMap, which rejects puts, so a registry built here can never gain entries.
     */
    public ExtensionRegistry(boolean z) {
        this.extensionsByKey = Collections.emptyMap();
    }
}
