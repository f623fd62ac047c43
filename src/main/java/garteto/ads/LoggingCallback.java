package garteto.ads;

public final class LoggingCallback implements ResultCallback7<Object> {

    public final String adUnitId;

    public LoggingCallback(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onSuccess(Object result) {
        //do nothing
    }

    @Override
    public final void onFailure(Throwable throwable) {
        garteto.core.ServiceContainer.instance.logger.error(throwable, adUnitId);
    }
}
