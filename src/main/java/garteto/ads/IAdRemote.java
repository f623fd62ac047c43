package garteto.ads;

import android.os.IInterface;

/**
 * ISignalsCallback: an RTB mediation adapter (MediationAdapterService) reports its signals, or why
 * it has none, to it.
 */
public interface IAdRemote extends IInterface {
    void onSuccess(String signals) throws android.os.RemoteException;

    void onFailure(String error) throws android.os.RemoteException;

    void onError(AdResponseParcel error) throws android.os.RemoteException;
}
