package garteto.ads;

/** Once the ad web view is loaded, removes the named handler from it. */
public final class CallbackForwarder implements FutureCallback {
    public final String key;
    public final ContextualHandler listener;

    public CallbackForwarder(String key, ContextualHandler listener) {
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final void onSuccess(Object obj) {
        ((AdWebView) obj).removeJavascriptCallback(this.key, this.listener);
    }

    @Override
    public final void onFailure(Throwable th) {
    }
}
