package garteto.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Local side of the initialization callback (IInitializationCallback): code 1 delivers the
 * adapter statuses.
 */
public abstract class AdStub extends BinderStub implements IRemoteListener {
    public AdStub() {
        super("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
    }

    // A callback in this process is used as it is; any other binder gets a proxy.
    public static IRemoteListener asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
        return local instanceof IRemoteListener ? (IRemoteListener) local : new InitializationCallbackProxy(binder);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        onItems(data.createTypedArrayList(SettingParcelable.CREATOR));
        reply.writeNoException();
        return true;
    }
}
