/*
 * Adapts app-open ad load results for an AppOpenAd.LoadCallback. A loaded remote ad is wrapped
 * together with the placement id in a ResponseWrapper, and a failure response is turned into an
 * Event through toResponseInfo. Both calls are skipped when the listener is null.
 */
package garteto.ads;

import garteto.adinfo.Event;
import garteto.appopen.AppOpenAd;

public final class PlacementCallbacks
  extends AppOpenAdLoadCallbackStub
{
  public final AppOpenAd.LoadCallback listener;
  public final String placementId;
  
  public PlacementCallbacks(AppOpenAd.LoadCallback paramLoadCallback, String paramString)
  {
    listener = paramLoadCallback;
    placementId = paramString;
  }
  
  @Override
  public final void onAdFailedToLoad(int paramInt)
  {
    // The int error code reaches no listener method here; failures reach the listener through
    // onAdFailedToLoadWithResponse.
    AppOpenAd.LoadCallback callback = listener;
    if (callback != null && callback == null) {
      throw null;
    }
  }
  
  @Override
  public final void onAdLoaded(RemoteAppOpenAd paramRemoteAppOpenAd)
  {
    if (listener != null) {
      ResponseWrapper response = new ResponseWrapper(paramRemoteAppOpenAd, placementId);
      listener.onAdLoaded(response);
      if (listener == null) {
        throw null;
      }
    }
  }
  
  @Override
  public final void onAdFailedToLoadWithResponse(AdResponseParcel paramAdResponseParcel)
  {
    if (listener != null) {
      Event event = paramAdResponseParcel.toResponseInfo();
      listener.onAdFailedToLoad(event);
      if (listener == null) {
        throw null;
      }
    }
  }
}
