package garteto.ads;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ServiceFactory2 implements InstanceFactory
{
    public final InstanceProvider<Context> contextProvider;
    public final InstanceProvider<Executor> executorProvider;
    public final InstanceProvider<Integer> intProvider;
    public final InstanceProvider<AppInfoSource> appInfoProvider;
    public final InstanceProvider<ScheduledExecutorService> scheduledExecutorProvider;
    
    public ServiceFactory2(final InstanceProvider<AppInfoSource> appInfoProvider, final InstanceProvider<Context> contextProvider, final InstanceProvider<ScheduledExecutorService> scheduledExecutorProvider, final InstanceProvider<Executor> executorProvider, final InstanceProvider<Integer> intProvider) {
        this.appInfoProvider = appInfoProvider;
        this.contextProvider = contextProvider;
        this.scheduledExecutorProvider = scheduledExecutorProvider;
        this.executorProvider = executorProvider;
        this.intProvider = intProvider;
    }
    
    @Override
    public final Object get() {
        // Providers are queried in constructor order on every call, and each call builds a new
        // ServiceImpl. Unboxing throws NullPointerException if the integer provider returns null.
        return new ServiceImpl(this.appInfoProvider.get(), this.contextProvider.get(), this.scheduledExecutorProvider.get(), this.executorProvider.get(), this.intProvider.get().intValue());
    }
}
