package garteto.ads;

import garteto.core.ServiceContainer;
import garteto.util.Preconditions;
import garteto.webview.AdWebHelper;

/**
 * Creates the JS engine of a DataLoader session: the engine page is loaded from the loader's key (a
 * script URL, an HTML document or a page URL) and the session resolves when the page sends
 * "/jsLoaded"; without it the session is rejected after 60 seconds.
 */
public final class SessionCreator implements Runnable {
    public final DataLoader loader;
    public final ServiceHolder serviceHolder;
    public final RefCountedGate gate;

    public SessionCreator(DataLoader loader, ServiceHolder serviceHolder, RefCountedGate gate) {
        this.loader = loader;
        this.serviceHolder = serviceHolder;
        this.gate = gate;
    }

    @Override
    public final void run() {
        DataLoader loader = this.loader;
        RefCountedGate gate = this.gate;
        try {
            JsBridge2 engine = new JsBridge2(loader.appContext, loader.settings, this.serviceHolder);
            engine.addListener("/jsLoaded", new SyncedEventHandler(loader, gate, engine));
            engine.addListener("/requestReload", new ReloadRequestHandler(loader, null, engine));
            if (loader.key.endsWith(".js")) {
                engine.loadJavascript(loader.key);
            } else if (loader.key.startsWith("<html>")) {
                engine.loadHtml(loader.key);
            } else {
                engine.loadUrl(loader.key);
            }
            AdWebHelper.handler.postDelayed(new WorkerRunnable(loader, gate, engine), 60000L);
        } catch (Throwable t) {
            Preconditions.logError("Error creating webview.", t);
            ServiceContainer.instance.timer.reportError(t, "SdkJavascriptFactory.loadJavascriptEngine");
            gate.failWithTrace();
        }
    }
}
