package garteto.ads;

public final class LoadCompleteCallback implements StateListener2 {
    public final ExecutorDispatcher request;
    public final ResultHolder2 listener;
    public final AdWebView view;

    public LoadCompleteCallback(ExecutorDispatcher executorDispatcher, AdWebView adWebView, ResultHolder2 resultHolder2) {
        this.request = executorDispatcher;
        this.view = adWebView;
        this.listener = resultHolder2;
    }

    @Override
    public final void onStateChanged(boolean loaded) {
        ExecutorDispatcher executorDispatcher = this.request;
        AdWebView adWebView = this.view;
        ResultHolder2 resultHolder2 = this.listener;
        if (executorDispatcher.config.payload != null && adWebView.getPrimaryOverlay() != null) {
            adWebView.getPrimaryOverlay().attach(executorDispatcher.config.payload);
        }
        resultHolder2.setValue(resultHolder2.value);
    }
}
