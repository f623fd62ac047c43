package garteto.ads;

public final class ViewDestroyer implements ResultCallback7 {
    /**
     * Errors are dropped. Only a successful result, which must be an AdWebView, is destroyed.
     */
    @Override
    public final void onError(Throwable error) {
    }

    @Override
    public final void accept(Object result) {
        ((AdWebView) result).destroy();
    }
}
