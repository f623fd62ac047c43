package garteto.ipc;

import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;

/**
 * The service's messenger: a platform Messenger or an IMessengerCompat one, told apart by the
 * binder's interface descriptor.
 */
public final class RemoteMessengerHolder {
    public final Messenger messenger;
    public final MessengerProxy proxy;

    public RemoteMessengerHolder(IBinder binder) throws RemoteException {
        String descriptor = binder.getInterfaceDescriptor();
        if ("android.os.IMessenger".equals(descriptor)) {
            messenger = new Messenger(binder);
            proxy = null;
        } else if ("com.google.android.gms.iid.IMessengerCompat".equals(descriptor)) {
            proxy = new MessengerProxy(binder);
            messenger = null;
        } else {
            throw new RemoteException("Invalid interface descriptor: " + descriptor);
        }
    }
}
