package garteto.ads;

import java.util.concurrent.Executor;

/**
 * The native-video renderer: builds the video web view through the web-view factory, and on load
 * applies the request's video options to the web view's video controller.
 */
public final class ExecutorDispatcher {
    public final ServiceConfig2 config;
    public final AdRequestFactory factory;

    public ExecutorDispatcher(ServiceConfig2 config, Executor executor, AdRequestFactory factory) {
        this.config = config;
        this.factory = factory;
    }

    public final void register(AdWebView adWebView) {
        adWebView.addJavascriptCallback("/log", new LogMessageHandler());
    }
}
