/*
 * Serves a native ad across a remote interface by handing each call to one of two objects. Most
 * content reads go to the NativeAdAssets. Events, impressions, clicks and teardown go to the
 * AdVideoController. The headline is the string given at construction. The "store" and "price"
 * text lookups, the media content item and the star rating are read while holding the assets
 * object's lock.
 */
package garteto.ads;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

import garteto.wrapper.ContextRef;
import garteto.wrapper.ObjectWrapper;

public final class RemoteAdapter
  extends NativeAppInstallAdStub
{
  public final NativeAdAssets adData;
  public final String adUnitId;
  public final AdVideoController listener;
  
  public RemoteAdapter(String paramString, AdVideoController paramAdVideoController, NativeAdAssets paramNativeAdAssets)
  {
    adUnitId = paramString;
    listener = paramAdVideoController;
    adData = paramNativeAdAssets;
  }
  
  @Override
  public final void notifyEvent(Bundle paramBundle)
    throws RemoteException
  {
    listener.reportTouchEvent(paramBundle);
  }
  
  /**
   * The controller's boolean answer from recordImpression is passed straight back to the remote
   * caller.
   */
  @Override
  public final boolean handleRequest(Bundle paramBundle)
    throws RemoteException
  {
    return listener.recordImpression(paramBundle);
  }
  
  /**
   * Returns the assets' call-to-action text, not the stored adUnitId string.
   */
  @Override
  public final String getAdUnitId()
    throws RemoteException
  {
    return adData.getCallToAction();
  }
  
  @Override
  public final ObjectWrapper getAdView()
    throws RemoteException
  {
    return adData.getAdChoicesWrapper();
  }
  
  @Override
  public final void destroy()
    throws RemoteException
  {
    listener.destroy();
  }
  
  @Override
  public final String getMediationClassName()
    throws RemoteException
  {
    NativeAdAssets assets = adData;
    // Locking the shared assets object excludes any other thread that synchronizes on that same
    // instance during this read.
    synchronized (assets)
    {
      return assets.getText("store");
    }
  }
  
  @Override
  public final Bundle getExtras()
    throws RemoteException
  {
    return adData.getExtras();
  }
  
  @Override
  public final VideoController getVideoController()
    throws RemoteException
  {
    return adData.getVideoController();
  }
  
  @Override
  public final NativeAdImagesInterface getIcon()
    throws RemoteException
  {
    return adData.getMediaContent();
  }
  
  /**
   * The constructor's string argument is returned here as the headline.
   */
  @Override
  public final String getHeadline()
    throws RemoteException
  {
    return adUnitId;
  }
  
  @Override
  public final String getBody()
    throws RemoteException
  {
    return adData.getBody();
  }
  
  /**
   * Wraps the controller itself in a ContextRef, so every call yields a new wrapper.
   */
  @Override
  public final ObjectWrapper getMediaView()
    throws RemoteException
  {
    return new ContextRef<>(listener);
  }
  
  /**
   * Delegates to the controller's performClick, not its recordImpression, which handleRequest uses
   * instead.
   */
  @Override
  public final void recordImpression(Bundle paramBundle)
    throws RemoteException
  {
    listener.performClick(paramBundle);
  }
  
  @Override
  public final RemoteVideoInfo getImage()
    throws RemoteException
  {
    NativeAdAssets assets = adData;
    synchronized (assets)
    {
      return assets.mediaContentItem;
    }
  }
  
  @Override
  public final String getPrice()
    throws RemoteException
  {
    NativeAdAssets assets = adData;
    synchronized (assets)
    {
      return assets.getText("price");
    }
  }
  
  @Override
  public final List<?> getImages()
    throws RemoteException
  {
    return adData.getImages();
  }
  
  @Override
  public final String getStore()
    throws RemoteException
  {
    return adData.getStore();
  }
  
  @Override
  public final double getStarRating()
    throws RemoteException
  {
    NativeAdAssets assets = adData;
    synchronized (assets)
    {
      return assets.starRating;
    }
  }
}
