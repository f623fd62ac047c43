package garteto.ads;

public final class LoadOnceHandler implements Producer
{
    public final RemoteUrlClientTask owner;
    
    public LoadOnceHandler(final RemoteUrlClientTask owner) {
        this.owner = owner;
    }
    
    @Override
    public final ListenableFuture execute(final AdInfoParcel adInfoParcel) {
        final RemoteUrlClientTask owner = this.owner;
        synchronized (owner.lock) {
            if (owner.state == 1 || owner.state == 2) {
                if (owner.started) {
                    return owner.future;
                }
                owner.state = 2;
                owner.started = true;
                owner.request = adInfoParcel;
                owner.serviceClient.connect();
                owner.future.delegate.addListener(() -> owner.handleCompletion(), AppDefaults.executor);
                return owner.future;
            }
            else {
                return new ImmediateFutures.FailedFuture<>(new AdError(ErrorCode.INVALID_REQUEST));
            }
        }
    }
}
