package garteto.ads;

public final class ForwardingCallback implements ResultCallback7 {
    public final String key;
    public final ContextualHandler listener;

    public ForwardingCallback(String key, ContextualHandler listener) {
        this.key = key;
        this.listener = listener;
    }

    @Override // garteto.ads.ResultCallback7
    public final void onSuccess(Object obj) {
        ((AdWebView) obj).addJavascriptCallback(this.key, this.listener);
    }

    @Override // garteto.ads.ResultCallback7
    public final void onFailure(Throwable th) {
    }
}
