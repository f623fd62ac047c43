package garteto.ads2;

/**
 * Banner listener type of the house-ad SDK; screens register one through AdHelper.showBanner.
 */
public abstract class AdCallback {
}
