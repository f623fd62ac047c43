package garteto.ads2;

/**
 * Launch interstitial of the home screen: shows the house-ad interstitial when one has loaded.
 */
public class InterstitialController {
    public static InterstitialController instance = new InterstitialController();

    public void show() {
        if (InterstitialAdLoader.getInstance().loaded && InterstitialAdLoader.getInstance().webView != null) {
            ActivityHolder.getInstance().activity.runOnUiThread(new InterstitialLauncher(InterstitialAdLoader.getInstance()));
        }
    }
}
