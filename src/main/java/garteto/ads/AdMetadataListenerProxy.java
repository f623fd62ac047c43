package garteto.ads;

import android.os.IBinder;
import android.os.RemoteException;

/** Client side of IAdMetadataListener: code 1 tells the remote listener the metadata changed. */
public final class AdMetadataListenerProxy extends RemoteProxy implements IVoidCallback {
    public AdMetadataListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdMetadataListener");
    }

    @Override
    public final void invoke() throws RemoteException {
        transactOneway(1, newRequestParcel());
    }
}
