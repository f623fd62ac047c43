package garteto.ads;

import garteto.util.Preconditions;

/**
 * Each get() builds a new ExecutorHolder around the provided target and the shared default value.
 */
public final class ExecutorHolderFactory2 implements Provider {
    public final Provider2<AdEventTarget> provider;

    public ExecutorHolderFactory2(ModuleRegistry module, Provider2<AdEventTarget> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        AdEventTarget target = this.provider.get();
        ExecutorHolder holder = new ExecutorHolder<>(target, Defaults.defaultValue);
        // Fails at creation time instead of passing a null holder on.
        Preconditions.checkNotNull(holder);
        return (ExecutorHolder) holder;
    }
}
