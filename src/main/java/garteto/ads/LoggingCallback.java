package garteto.ads;

public final class LoggingCallback implements FutureCallback<Object> {

    public final String adUnitId;

    public LoggingCallback(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Reports the future's failure, if it fails, as an error under the given name. */
    public static <V> void checkFuture(ListenableFuture<V> future, String name) {
        future.addListener(new ChainedListener<>(future, new LoggingCallback(name)), AppDefaults.executor);
    }

    @Override
    public final void onSuccess(Object result) {
        //do nothing
    }

    @Override
    public final void onFailure(Throwable throwable) {
        garteto.core.ServiceContainer.instance.timer.reportError(throwable, adUnitId);
    }
}
