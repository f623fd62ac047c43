/*
 * Fails its IpcConnection with code 1, as a binding timeout, only if the connection is still in
 * state 1 when this runs.
 */
package garteto.ipc;

public final class TimeoutCheck implements Runnable {
    public final IpcConnection client;

    public TimeoutCheck(IpcConnection ipcConnection) {
        this.client = ipcConnection;
    }

    @Override
    public final void run() {
        IpcConnection ipcConnection = this.client;
        synchronized (ipcConnection) {
            if (ipcConnection.state == 1) {
                ipcConnection.fail(1, "Timed out while binding");
            }
        }
    }
}
