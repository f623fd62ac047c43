package garteto.ads;

import java.util.Set;

import garteto.util.Utils;

public final class ReportSetProvider implements Provider
{
    public final CallbackRegistry owner;
    public final Provider2<Set<ExecutorHolder<SignalsCallback>>> setProvider;
    
    public ReportSetProvider(final CallbackRegistry owner, final Provider2<Set<ExecutorHolder<SignalsCallback>>> setProvider) {
        this.owner = owner;
        this.setProvider = setProvider;
    }
    
    @Override
    public final Object get() {
        final CallbackRegistry owner = this.owner;
        final Set<ExecutorHolder<SignalsCallback>> set = this.setProvider.get();
        // Created once and cached on the owner. Later calls still query the provider, but they
        // ignore the set it returns.
        if (owner.baseRegistry == null) {
            owner.baseRegistry = new SignalsListenerSet(set);
        }
        final SignalsListenerSet baseRegistry = owner.baseRegistry;
        Utils.checkInitialized(baseRegistry);
        return (SignalsListenerSet) baseRegistry;
    }
}
