package garteto.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import garteto.binder.ParcelWriter;
import garteto.binder.RemoteProxy;
import garteto.e0.aux;
import garteto.wrapper.StringUtils;

/**
 * Client for IDynamiteLoaderV2; each load call writes a second wrapped context after the flags.
 */
public final class DynamiteLoaderV2Proxy extends RemoteProxy implements DynamiteLoaderV2Interface {
    public DynamiteLoaderV2Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    @Override
    public final aux loadModuleContextV2(aux appModuleContext, String moduleVersion, int repositoryFlags, aux caller) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelWriter.writeWrapper(data, appModuleContext);
        data.writeString(moduleVersion);
        data.writeInt(repositoryFlags);
        // The extra context goes last, after the flags, so it must stay in that position for the
        // remote read.
        ParcelWriter.writeWrapper(data, caller);
        return StringUtils.wrap(transact(2, data));
    }

    @Override
    public final aux loadModuleContextWithVersionV2(aux appModuleContext, String moduleVersion, int repositoryFlags, aux targetModuleContext) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelWriter.writeWrapper(data, appModuleContext);
        data.writeString(moduleVersion);
        data.writeInt(repositoryFlags);
        ParcelWriter.writeWrapper(data, targetModuleContext);
        // This call uses code 3 while loadModuleContextV2 uses 2; codes belong to this descriptor,
        // not to the V1 proxy.
        return StringUtils.wrap(transact(3, data));
    }
}
