package garteto.ads;

public final class ConfigProvider2 implements Provider {
   public final Provider2<AdWebView> configSourceProvider;

   public ConfigProvider2(final Provider2<AdWebView> configSourceProvider) {
      this.configSourceProvider = configSourceProvider;
   }

   @Override
   public final Object get() {
      return new LifecycleDelegate(this.configSourceProvider.get());
   }
}
