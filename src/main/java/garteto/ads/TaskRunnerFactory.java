package garteto.ads;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Resolves six providers on every get() and builds a new SourceTaskFactory from them, with no
 * caching.
 */
public final class TaskRunnerFactory implements InstanceFactory {

    public final InstanceProvider<Context> context;
    public final InstanceProvider<Executor> executor;
    public final InstanceProvider<TaskRunner> taskRunner;
    public final InstanceProvider<ComponentFactory<RequestComponent, ComponentResult>> componentFactoryProvider;
    public final InstanceProvider<RequestFactory> config;
    public final InstanceProvider<ComponentBuilderFactory> logger;

    public TaskRunnerFactory(InstanceProvider<Context> context, InstanceProvider<Executor> executor, InstanceProvider<TaskRunner> taskRunner, InstanceProvider<ComponentFactory<RequestComponent, ComponentResult>> componentFactory, InstanceProvider<RequestFactory> config, InstanceProvider<ComponentBuilderFactory> logger) {
        this.context = context;
        this.executor = executor;
        this.taskRunner = taskRunner;
        this.componentFactoryProvider = componentFactory;
        this.config = config;
        this.logger = logger;
    }

    @Override
    public final Object get() {
        // Providers are queried in field order: context, executor, task runner, component factory,
        // request factory and builder factory. A provider that fails stops construction before any
        // factory is built.
        Context context = this.context.get();
        Executor executor = this.executor.get();
        TaskRunner taskRunner = this.taskRunner.get();
        ComponentFactory<RequestComponent, ComponentResult> componentFactory = this.componentFactoryProvider.get();
        RequestFactory config = this.config.get();
        ComponentBuilderFactory logger = this.logger.get();

        // Arguments are positional and must match the SourceTaskFactory constructor order shown
        // here.
        return new SourceTaskFactory(context, executor, taskRunner, componentFactory, config, logger);
    }
}
