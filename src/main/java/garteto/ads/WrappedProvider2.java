package garteto.ads;

public final class WrappedProvider2 implements Provider {
  public final Provider2<NativeAdAssets> provider;

  public WrappedProvider2(Provider2<NativeAdAssets> provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
    NativeAdAssets assets = provider.get();
    return new SessionSource(assets);
  }
}
