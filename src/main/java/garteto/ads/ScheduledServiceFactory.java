package garteto.ads;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Provider that builds a new ClickHandler on every get from seven injected providers. Each
 * provider is resolved at call time, so the handler receives whatever instances the providers
 * return at that moment.
 */
public final class ScheduledServiceFactory implements Provider {
   public final Provider2<TaskScheduler> settingsProvider;
   public final Provider2<Context> contextProvider;
   public final Provider2<ServiceHolder> requestProvider;
   public final Provider2<ExtraInfo> flagsProvider;
   public final Provider2<LoaderHolder<LoadedAd>> clockProvider;
   public final Provider2<ListenableExecutorService> scheduledExecutorProvider;
   public final Provider2<ScheduledExecutorService> signalsProvider;

   public ScheduledServiceFactory(Provider2<TaskScheduler> settingsProvider, Provider2<Context> contextProvider, Provider2<ServiceHolder> requestProvider, Provider2<ExtraInfo> flagsProvider, Provider2<LoaderHolder<LoadedAd>> clockProvider, Provider2<ListenableExecutorService> scheduledExecutorProvider, Provider2<ScheduledExecutorService> signalsProvider) {
      this.settingsProvider = settingsProvider;
      this.contextProvider = contextProvider;
      this.requestProvider = requestProvider;
      this.flagsProvider = flagsProvider;
      this.clockProvider = clockProvider;
      this.scheduledExecutorProvider = scheduledExecutorProvider;
      this.signalsProvider = signalsProvider;
   }

   @Override
   public final Object get() {
      // The providers are called in constructor-parameter order on every get, so any side effects
      // they have occur in that order.
      TaskScheduler scheduler = this.settingsProvider.get();
      Context context = this.contextProvider.get();
      // The ClickHandler arguments follow the constructor-parameter order: scheduler, context,
      // service holder, extra info, loader holder, executor service, scheduled executor service.
      // Changing either signature means keeping the two orders aligned.
      return new ClickHandler(scheduler, context, this.requestProvider.get(), this.flagsProvider.get(), this.clockProvider.get(), this.scheduledExecutorProvider.get(), this.signalsProvider.get());
   }
}
