/*
 * Supplies the primary listener set from a ModuleRegistry, using the runner from the dependency
 * provider fetched at each get.
 */
package garteto.ads;

import java.util.Set;

import garteto.util.Preconditions;

public final class SetBindingProvider
        implements Provider
{


    public final ModuleRegistry module;

    public final Provider2<TimedTaskRunner> dependencyProvider;

    public SetBindingProvider(ModuleRegistry module, Provider2<TimedTaskRunner> dependencyProvider) {
        super();
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public final Object get() {
        // The provider is queried again on every get, so each call may pass a different runner to
        // the registry.
        Set<ExecutorHolder<Ad>> set = module.getPrimaryListeners(dependencyProvider.get());
        Preconditions.checkNotNull(set);
        return set;
    }

}
