package garteto.ads;

import android.os.IInterface;

/**
 * IRewardedCallback: an RTB mediation adapter (MediationAdapterService) reports to it.
 */
public interface RewardedCallback extends IInterface {
    void onEventName(String name) throws android.os.RemoteException;

    void onRewardItem(AdResponseParcel response) throws android.os.RemoteException;

    void onRewardGranted() throws android.os.RemoteException;
}
