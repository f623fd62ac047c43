package garteto.ads;

import java.util.Set;

import garteto.util.CommonUtils;

public final class SetValueProvider implements Provider {
    public final CallbackRegistry registry;

    public SetValueProvider(CallbackRegistry callbackRegistry) {
        this.registry = callbackRegistry;
    }

    @Override
    public final Object get() {
        Set set = this.registry.callbacks;
        // Fails fast when the registry has no callback set; otherwise returns that same set
        // instance.
        CommonUtils.checkNotNull(set);
        return set;
    }
}
