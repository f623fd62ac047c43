package garteto.ads;

import java.util.Set;
import java.util.concurrent.Executor;

import garteto.util.Preconditions;

public final class ExecutorSetProvider3 implements Provider {
    public final Provider2<SetConfig> configProvider;
    public final Provider2<Executor> executorProvider;

    public ExecutorSetProvider3(AdSetFactory adSetFactory, Provider2<SetConfig> configProvider, Provider2<Executor> executorProvider) {
        this.configProvider = configProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        // Both providers are read on every get, so each call builds the set from the current
        // config and executor; the result is checked non-null.
        Set set = AdSetFactory.createConditionalSet((SetConfig) this.configProvider.get(), this.executorProvider.get());
        Preconditions.checkNotNull(set);
        return (Set) set;
    }
}
