package garteto.ads2;

/**
 * App-open / launch interstitial settings: whether it is on, its ad unit and whether one is loaded.
 */
public class AdConfigState {
    public static AdConfigState instance;
    public boolean enabled = false;
    public String adUnitId = "";
    public boolean adLoaded = false;

    public static AdConfigState getInstance() {
        if (instance == null) {
            instance = new AdConfigState();
        }
        return instance;
    }
}
