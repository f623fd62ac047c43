/*
 * Binder interface exposing a video ad's playback state, controller and view to another process
 * and accepting a ready callback and a wrapped context from it; every call can throw
 * RemoteException.
 */
package garteto.ads;

import android.os.IInterface;
import android.os.RemoteException;

import garteto.wrapper.ObjectWrapper;

public interface VideoAdInterface extends IInterface {
    float getAspectRatio() throws RemoteException;

    float getCurrentTime() throws RemoteException;

    float getDuration() throws RemoteException;

    VideoController getVideoController() throws RemoteException;

    ObjectWrapper getView() throws RemoteException;

    boolean isMuted() throws RemoteException;

    void setAdReadyCallback(AdReadyCallback adReadyCallback) throws RemoteException;

    void setVideoContext(ObjectWrapper objectWrapper) throws RemoteException;
}
