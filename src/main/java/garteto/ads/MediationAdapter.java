package garteto.ads;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

import garteto.wrapper.ObjectWrapper;

/**
 * Binder interface of a mediation adapter (IMediationAdapter) that an adapter creator
 * (PackageCheckService) hands out; MediationAdapterStub answers it.
 */
public interface MediationAdapter extends IInterface {
    void showVideo() throws RemoteException;

    void setImmersiveMode(boolean immersive) throws RemoteException;

    void initialize(ObjectWrapper context, RemoteStringListener listener, List<ParcelableBundle> configs) throws RemoteException;
}
