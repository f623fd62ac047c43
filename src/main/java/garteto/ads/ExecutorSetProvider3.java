package garteto.ads;

import java.util.Set;
import java.util.concurrent.Executor;

import garteto.util.AdUtils;

public final class ExecutorSetProvider3 implements ValueFactory {
    public final ValueProvider<SetConfig> configProvider;
    public final ValueProvider<Executor> executorProvider;

    public ExecutorSetProvider3(AdSetFactory adSetFactory, ValueProvider<SetConfig> configProvider, ValueProvider<Executor> executorProvider) {
        this.configProvider = configProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        // Both providers are read on every get, so each call builds the set from the current
        // config and executor; the result is checked non-null.
        Set set = AdSetFactory.createConditionalSet((SetConfig) this.configProvider.get(), this.executorProvider.get());
        AdUtils.checkNotNull(set);
        return (Set) set;
    }
}
