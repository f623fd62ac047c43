package garteto.ads;

public final class CancelForwardingFuture extends AdLoadCallback<StreamResponse> {
   public final CacheUtils owner;

   public CancelForwardingFuture(CacheUtils owner) {
      this.owner = owner;
   }

   @Override
   public final boolean cancel(boolean mayInterruptIfRunning) {
      CacheUtils.connection(this.owner);
      return this.delegate.cancel(mayInterruptIfRunning);
   }
}
