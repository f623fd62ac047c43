package garteto.ads;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface of a loaded unified native ad (IUnifiedNativeAd): its assets and destroy.
 */
public interface UnifiedNativeAd extends IInterface {
    String getHeadline() throws RemoteException;

    String getBody() throws RemoteException;

    String getCallToAction() throws RemoteException;

    String getAdvertiser() throws RemoteException;

    // Star rating; -1 when the ad has none.
    double getDuration() throws RemoteException;

    // The icon image.
    RemoteVideoInfo getImage() throws RemoteException;

    VideoAdInterface getMediaContent() throws RemoteException;

    void destroy() throws RemoteException;
}
