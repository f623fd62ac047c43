package garteto.ads;

import garteto.util.Preconditions;

/**
 * The ad loader MobileAdsStub hands out when Play services' ads module is not there: every load
 * warns and reports failure code 1 to the stub's listener on the main thread.
 */
public final class ResponseInfoOwner extends AdLoaderStub {
    public final MobileAdsStub stub;

    // The second argument is not used.
    public ResponseInfoOwner(MobileAdsStub stub, Object unused) {
        this.stub = stub;
    }

    @Override
    public final void loadAd(AdSizeParcel request) {
        loadAds(request, 1);
    }

    @Override
    public final void loadAds(AdSizeParcel request, int count) {
        Preconditions.logError("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        ThreadUtils.mainHandler.post(new FailedToLoadNotifier(this));
    }

    @Override
    public final String getAdapterClassName() {
        return null;
    }

    @Override
    public final String getResponseString() {
        return null;
    }

    @Override
    public final boolean isLoading() {
        return false;
    }
}
