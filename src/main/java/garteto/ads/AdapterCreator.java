package garteto.ads;

import android.os.Parcel;
import android.os.RemoteException;

/**
 * Creates mediation adapters for the ads client (IAdapterCreator). No mediation adapter is
 * bundled with the app, so it answers no call: no adapter class is found, and asking for one
 * fails the way a missing class does.
 */
public final class AdapterCreator extends BinderStub implements PackageCheckService {
    public AdapterCreator() {
        super("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        return false;
    }

    @Override
    public final boolean hasPackage(String className) {
        return false;
    }

    @Override
    public final boolean isBlocked(String className) {
        return false;
    }

    @Override
    public final MediationAdapter getPackageInfo(String className) throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final MediationAdapterService getClient(String className) throws RemoteException {
        throw new RemoteException();
    }
}
