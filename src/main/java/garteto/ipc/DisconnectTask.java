/*
 * Runnable that fails its IpcConnection with code 2 and a service-disconnected message.
 */
package garteto.ipc;

public final class DisconnectTask implements Runnable {
    public final IpcConnection client;

    public DisconnectTask(IpcConnection ipcConnection) {
        this.client = ipcConnection;
    }

    @Override
    public final void run() {
        this.client.fail(2, "Service disconnected");
    }
}
