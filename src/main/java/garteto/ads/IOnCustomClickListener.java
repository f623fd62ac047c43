package garteto.ads;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder listener for clicks on a custom template native ad (IOnCustomClickListener).
 */
public interface IOnCustomClickListener extends IInterface {
    void onCustomClick(INativeCustomTemplateAd ad, String assetName) throws RemoteException;
}
