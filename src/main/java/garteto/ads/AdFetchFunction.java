package garteto.ads;

public final class AdFetchFunction implements AsyncFunction {
  public final Provider2 provider;
  public final PoolKey key;

  public AdFetchFunction(Provider2 provider, PoolKey key) {
    this.provider = provider;
    this.key = key;
  }

  @Override
  public final ListenableFuture apply(Object input) {
    Provider2 fetcher = provider;
    PoolKey key = this.key;
    AdError invalidRequestError = (AdError) input;

    return ((AdFetcher) fetcher.get()).fetch(key);
  }
}
