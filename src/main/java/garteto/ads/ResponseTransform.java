package garteto.ads;

public final class ResponseTransform implements AsyncFunction {
  public final CacheDependencies dependencies;
  public final PoolKey key;
  public final int index;

  public ResponseTransform(CacheDependencies dependencies, PoolKey key, int index) {
    this.dependencies = dependencies;
    this.key = key;
    this.index = index;
  }

  @Override
  public final ListenableFuture apply(Object input) {
    CacheDependencies dependencies = this.dependencies;
    PoolKey key = this.key;
    int index = this.index;
    Throwable throwable = (Throwable) input;
    return dependencies.cacheProvider.get().fetch(key, index);
  }
}
