package garteto.ads;

/**
 * Listener the Tracker tells when the ad made its impression.
 */
public interface ListenerEntry {
    void onImpression();
}
