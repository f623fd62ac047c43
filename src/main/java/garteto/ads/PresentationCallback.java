package garteto.ads;

import android.os.IInterface;
import android.os.RemoteException;

/** IAppOpenAdPresentationCallback: told once the app open ad is closed. */
public interface PresentationCallback extends IInterface {
    void onAppOpenAdClosed() throws RemoteException;
}
