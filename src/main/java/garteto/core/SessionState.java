package garteto.core;

import garteto.ads.Marker4;
import garteto.ads.MarkerInterface4;
import garteto.ads.Monitor;
import garteto.ads.GlasClient;
import garteto.ads.SessionListener;
import garteto.ads.Settings2;

/**
 * Keeps only settings and store, each final and set once here.
 */
public final class SessionState {
    public final Settings2 settings;
    public final Marker4 store;

    /**
     * Provider, client, listener and monitor must be supplied but have no effect afterwards.
     */
    public SessionState(Settings2 settings, Marker4 store, MarkerInterface4 provider,
                        GlasClient client, SessionListener listener, Monitor monitor) {
        this.settings = settings;
        this.store = store;
        // the remaining parameters are not kept
    }
}
