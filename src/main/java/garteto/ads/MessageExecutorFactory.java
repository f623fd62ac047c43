package garteto.ads;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Each get() builds a new MessageExecutor; nothing is cached.
 */
public final class MessageExecutorFactory implements Provider {
    public final InstanceProvider<Context> contextProvider;

    public final InstanceProvider<MessageConfig> configProvider;

    public final InstanceProvider<Executor> executorProvider;

    public MessageExecutorFactory(InstanceProvider<Context> contextProvider, InstanceProvider<MessageConfig> configProvider,
                                  InstanceProvider<Executor> executorProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        // Providers are queried in argument order: context, config, then executor.
        return new MessageExecutor(contextProvider.get(), configProvider.get(),
            executorProvider.get());
    }

}
