package garteto.ads;

import garteto.util.AdUtils;

/**
 * Each get() builds a new ExecutorHolder around the provided target and the shared default value.
 */
public final class ExecutorHolderFactory2 implements InstanceFactory {
    public final InstanceProvider<AdEventTarget> provider;

    public ExecutorHolderFactory2(ModuleRegistry module, InstanceProvider<AdEventTarget> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        AdEventTarget target = this.provider.get();
        ExecutorHolder holder = new ExecutorHolder<>(target, Defaults.defaultValue);
        // Fails at creation time instead of passing a null holder on.
        AdUtils.checkNotNull(holder);
        return (ExecutorHolder) holder;
    }
}
