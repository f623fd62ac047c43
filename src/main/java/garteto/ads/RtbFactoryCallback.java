package garteto.ads;

import garteto.webview.TypedCallback;

/**
 * Tear-down of a disposed JS engine of the StoreModule loader: removes the "/result" handler that
 * StoreFactoryCallback registered.
 */
public final class RtbFactoryCallback implements TypedCallback<BaseAdView> {
    @Override
    public final void register(BaseAdView engine) {
        engine.removeListener("/result", MessageHandlers.RESULT);
    }
}
