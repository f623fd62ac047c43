package garteto.appopen;

import android.content.Context;
import android.os.RemoteException;

import garteto.adinfo.Event;
import garteto.ads.AdapterCreator;
import garteto.ads.AdRequestBuilder2;
import garteto.ads.AdRequestParams2;
import garteto.ads.AdSize;
import garteto.ads.AppOpenAdLoader;
import garteto.ads.IAdManager;
import garteto.ads.ParcelableInt;
import garteto.ads.PlacementCallbacks;
import garteto.ads.ServiceLocator;
import garteto.util.Preconditions;

/**
 * An app-open ad (ResponseWrapper is the loaded one). load asks the ads SDK for an app-open ad
 * manager and reports the result to a LoadCallback through PlacementCallbacks.
 */
public abstract class AppOpenAd {

    /** Receives the loaded ad or the load's error. */
    public abstract static class LoadCallback {
        public abstract void onAdLoaded(AppOpenAd ad);

        public abstract void onAdFailedToLoad(Event error);
    }

    /** Orientation 1 is portrait, 2 landscape; 3 leaves the manager's own. */
    public static void load(Context context, String adUnitId, AdRequestParams2 request, int orientation, LoadCallback callback) {
        try {
            IAdManager manager = (IAdManager) new AppOpenAdLoader(ServiceLocator.instance.config, context,
                    AdSize.createInterstitial(), adUnitId, new AdapterCreator()).create(context, false);
            if (manager != null) {
                if (orientation != 3) {
                    manager.setParcelableInt(new ParcelableInt(orientation));
                }
                manager.setEventListener(new PlacementCallbacks(callback, adUnitId));
                manager.loadAd(AdRequestBuilder2.buildRequest(context, request));
            }
        } catch (RemoteException e) {
            Preconditions.error("#007 Could not call remote method.", e);
        }
    }
}
