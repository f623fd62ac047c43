package garteto.ads;

public final class ResultCallback10 implements ResultCallback7 {
    public final AdConfig successAction;
    public final AdConfigDetails errorAction;

    public ResultCallback10(AdConfig adType, AdConfigDetails adConfigDetails) {
        this.successAction = adType;
        this.errorAction = adConfigDetails;
    }

    @Override
    public final void onSuccess(Object obj) {
        ((AdWebView) obj).applyConfig(this.successAction, this.errorAction);
    }

    @Override
    public final void onFailure(Throwable th) {
    }
}
