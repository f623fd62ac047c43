/*
 * Lazily created single holder whose extraParams map InterstitialAdLoader copies into every
 * interstitial request's headers; getInstance creates it on first call.
 */
package garteto.ads2;

import java.util.HashMap;

import garteto.mobileads.AdHandle;

public class AdExtraParams {
    public static AdExtraParams instance;
    public int requestCount = 0;
    public HashMap<String, String> extraParams = new HashMap<>();
    public AdHandle adHandle;

    public AdExtraParams() {
    }

    public static AdExtraParams getInstance() {
        if (instance == null) {
            instance = new AdExtraParams();
        }
        return instance;
    }
}
