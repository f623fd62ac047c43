package garteto.ads;

import garteto.webview.TypedCallback;

/**
 * Set up on each loaded JS engine of the StoreModule loader: registers the shared RESULT handler
 * under "/result", so the engine's answers reach the calls waiting for them.
 */
public final class StoreFactoryCallback implements TypedCallback<BaseAdView> {
    @Override
    public final void register(BaseAdView engine) {
        engine.addListener("/result", MessageHandlers.RESULT);
    }
}
