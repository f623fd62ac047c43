/*
 * Completes a binding attempt for an IpcConnection under the connection's lock. A null binder
 * fails the connection. Otherwise the binder is wrapped in a RemoteMessengerHolder, the connection
 * moves to state 2, and an OutgoingQueueRunner starts on the client's executor to drain the
 * requests queued while binding.
 */
package garteto.ipc;

import android.os.IBinder;
import android.os.RemoteException;

public final class BindCompleteTask implements Runnable {
    public final IBinder binder;
    public final IpcConnection client;

    public BindCompleteTask(IpcConnection ipcConnection, IBinder iBinder) {
        this.client = ipcConnection;
        this.binder = iBinder;
    }

    @Override
    public final void run() {
        IpcConnection ipcConnection = this.client;
        IBinder iBinder = this.binder;
        synchronized (ipcConnection) {
            // A null binder fails with code 0 before any holder is built.
            if (iBinder == null) {
                ipcConnection.fail(0, "Null service connection");
                return;
            }
            try {
                ipcConnection.remote = new RemoteMessengerHolder(iBinder);
                ipcConnection.state = 2;
                ipcConnection.client.executor.execute(new OutgoingQueueRunner(ipcConnection));
            } catch (RemoteException e) {
                ipcConnection.fail(0, e.getMessage());
            }
        }
    }
}
