/*
 * Binder-backed interface whose BinderProxy returns the IBinder held in its public field from
 * asBinder.
 */
package garteto.ipc;

import android.os.IBinder;
import android.os.IInterface;

public interface IpcService extends IInterface {

    public static class BinderProxy implements IpcService {
        public IBinder binder;

        @Override
        public IBinder asBinder() {
            return this.binder;
        }
    }
}
