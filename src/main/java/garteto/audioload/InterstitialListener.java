package garteto.audioload;

/**
 * Interstitial listener AdHelper.showInterstitial registers; it reacts to no interstitial event.
 */
public class InterstitialListener {
}
