package garteto.ads;

import android.os.IInterface;

/**
 * Binder interface of a banner / interstitial / app-open ad manager (IAdManager) that the ads
 * module's client API creates; only its type is used so far (LightweightAdsStub is the SDK's
 * lightweight one).
 */
public interface IAdManager extends IInterface {
}
