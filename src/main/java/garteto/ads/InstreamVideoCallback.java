package garteto.ads;

public final class InstreamVideoCallback implements LoadListener {
    public final ExecutorDispatcher owner;
    public final AdWebView adSession;
    public final SettableResult loadCallback;

    public InstreamVideoCallback(ExecutorDispatcher owner, AdWebView adSession, SettableResult loadCallback) {
        this.owner = owner;
        this.adSession = adSession;
        this.loadCallback = loadCallback;
    }

    @Override
    public final void onResult(boolean success) {
        ExecutorDispatcher executorDispatcher = this.owner;
        AdWebView adSession = this.adSession;
        SettableResult loadCallback = this.loadCallback;
        // On success, attach the held ad to the web view's controller only when both exist, then
        // complete with the result's current value.
        if (success) {
            if (!(executorDispatcher.adHolder.ad == null || adSession.getController() == null)) {
                adSession.getController().attach(executorDispatcher.adHolder.ad);
            }
            loadCallback.complete(loadCallback.value);
            return;
        }
        // Any load failure is reported as INTERNAL_ERROR.
        loadCallback.fail(new AdError(ErrorCode.INTERNAL_ERROR, "Instream video Web View failed to load."));
    }
}
