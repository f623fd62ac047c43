/*
 * Async step that takes an AdWebView, sets its view state, installs a load-complete listener on
 * its client wrapper and asks the web view to render a native video ad from the stored JSON. It
 * returns a ResultHolder2 wrapping the web view, and the LoadCompleteCallback is given that
 * holder.
 */
package garteto.ads;

import org.json.JSONObject;

public final class VideoRenderFunction implements AsyncFunction {
    public final ExecutorDispatcher renderer;
    public final JSONObject json;

    public VideoRenderFunction(ExecutorDispatcher executorDispatcher, JSONObject jsonObject) {
        this.renderer = executorDispatcher;
        this.json = jsonObject;
    }

    @Override
    public final ListenableFuture apply(Object o) {
        ExecutorDispatcher renderer = this.renderer;
        JSONObject json = this.json;
        // Any input that is not an AdWebView throws ClassCastException here.
        AdWebView adWebView = (AdWebView) o;
        ResultHolder2<AdWebView> resultFuture = new ResultHolder2<>(adWebView);
        // State 5 is used when the renderer's config has video options, otherwise state 4.
        if (renderer.config.videoOptions != null) {
            adWebView.setViewState(new ViewState(5, 0, 0));
        } else {
            adWebView.setViewState(new ViewState(4, 0, 0));
        }
        AdWebViewClient clientApi = adWebView.getWebViewClientWrapper();
        LoadCompleteCallback renderListener = new LoadCompleteCallback(renderer, adWebView, resultFuture);
        ((AdWebViewClient) clientApi).loadListener = renderListener;
        adWebView.sendMessage("google.afma.nativeAds.renderVideo", json);
        return resultFuture;
    }
}
