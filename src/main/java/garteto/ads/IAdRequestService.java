package garteto.ads;

import android.os.IInterface;
import android.os.RemoteException;

public interface IAdRequestService extends IInterface {
    void submitBytes(ByteArrayParcel byteArrayParcel) throws RemoteException;

    AdRequestResult requestAd(AdRequestParcel adRequestParcel) throws RemoteException;

    AdParcelable loadParcel(ParcelRequest request) throws RemoteException;
}
