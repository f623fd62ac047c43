package garteto.ads;

import garteto.adsapi.AdCallbacks;

/**
 * Holds the app's full-screen callbacks for an ad (AdManager.setListener sets them); AdLoaderImpl
 * registers it with the load's listener sets.
 */
public final class ListenerHolder {
    public AdCallbacks listener;
}
