package garteto.ads;

import android.os.IInterface;
import android.os.RemoteException;

import garteto.wrapper.ObjectWrapper;

/**
 * Binder interface of a loaded app-open ad (IAppOpenAd): shows itself on the wrapped activity and
 * reports the show to the full-screen callback (AppOpenAdProxy is its remote side).
 */
public interface RemoteAppOpenAd extends IInterface {
    void showAd(ObjectWrapper activity, IAppOpenFullScreenContentCallback callback) throws RemoteException;

    IResponseInfo getResponseInfo() throws RemoteException;

    void setFullScreenCallback(AdEventListener callback) throws RemoteException;

    IResponseInfo getVideoController() throws RemoteException;

    void setPaidEventListener(ResultCallback listener) throws RemoteException;

    void setImmersiveMode(boolean immersive) throws RemoteException;
}
