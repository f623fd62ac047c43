package garteto.ads;

import android.os.IInterface;
import android.os.RemoteException;

import garteto.wrapper.ObjectWrapper;

/** ICustomRenderedAd: an ad the app renders itself; it reports the click target view and its pause/resume. */
public interface CustomRenderedAd extends IInterface {
    String getMediaContent() throws RemoteException;

    String getCustomTemplateId() throws RemoteException;

    void setOnClickListener(ObjectWrapper onClickListener) throws RemoteException;

    void onPause() throws RemoteException;

    void onResume() throws RemoteException;
}
