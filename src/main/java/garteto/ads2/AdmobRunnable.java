package garteto.ads2;

/**
 * Shows the AdMob interstitial held in AdExtraParams, if one has loaded, on the ad activity.
 */
public class AdmobRunnable implements Runnable {
    public final AdExtraParams params;

    public AdmobRunnable(AdExtraParams params) {
        this.params = params;
    }

    @Override
    public void run() {
        if (params.adHandle != null) {
            params.adHandle.show(ActivityHolder.getInstance().activity);
        }
    }
}
