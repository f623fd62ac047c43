package garteto.ads;

import garteto.events.Event;
import garteto.loading.AdLoadFlow;

/**
 * Forwards app-open load results to listener; with a null listener results are dropped.
 */
public final class PlacementCallbacks
  extends AppOpenAdLoadCallbackStub
{
  public final AdLoadFlow.LoadCallback listener;
  public final String placementId;
  
  public PlacementCallbacks(AdLoadFlow.LoadCallback paramLoadCallback, String paramString)
  {
    listener = paramLoadCallback;
    placementId = paramString;
  }
  
  @Override
  public final void onErrorCode(int paramInt)
  {
    // Error codes are not passed on to listener.
    AdLoadFlow.LoadCallback callback = listener;
    if (callback != null && callback == null) {
      throw null;
    }
  }
  
  @Override
  public final void onSuccess(RemoteAppOpenAd paramRemoteAppOpenAd)
  {
    if (listener != null) {
      // Pairs the loaded ad with placementId so the result carries its placement.
      ResponseWrapper response = new ResponseWrapper(paramRemoteAppOpenAd, placementId);
      listener.handleResult(response);
      if (listener == null) {
        throw null;
      }
    }
  }
  
  @Override
  public final void onResponse(AdResponseParcel paramAdResponseParcel)
  {
    if (listener != null) {
      // The response parcel is turned into an Event before it reaches listener.
      Event event = paramAdResponseParcel.toResponseInfo();
      listener.handleEvent(event);
      if (listener == null) {
        throw null;
      }
    }
  }
}
