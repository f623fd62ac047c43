package garteto.ads;

import android.os.IInterface;
import android.os.RemoteException;

/** IAppOpenAdPresentationCallback: told once the app open ad is shown. */
public interface PresentationCallback extends IInterface {
    void onPresentationShown() throws RemoteException;
}
