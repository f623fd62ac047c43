/*
 * Provider that returns a one-element set holding a closable resource paired with the shared
 * AppDefaults executor.
 */
package garteto.ads;

import garteto.util.Preconditions;

import java.util.Collections;
import java.util.Set;

public final class ExecutorSetProvider implements Provider {
    public final Provider2<ClosableResource> resourceProvider;
    public final ModuleContext moduleContext;

    public ExecutorSetProvider(ModuleContext moduleContext, Provider2<ClosableResource> resourceProvider) {
        this.moduleContext = moduleContext;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public final Object get() {
        ClosableResource resource = this.resourceProvider.get();
        // Collections.singleton makes the set immutable, so adding or removing holders through it
        // throws UnsupportedOperationException.
        Set set = Collections.singleton(new ExecutorHolder<>(resource, AppDefaults.executor));
        Preconditions.checkNotNull(set);
        return set;
    }
}
