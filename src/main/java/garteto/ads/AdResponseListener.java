package garteto.ads;

/**
 * Listener handed the ad response; SignalsListenerSet passes it on to each of its listeners.
 */
public interface AdResponseListener {
    void onAdResponse(AdResponseParcel response);
}
