/*
 * Scheduled 30 seconds after a request is sent. If the request is still pending by its id, it is
 * removed and failed with code 3, and the connection is given a chance to close.
 */
package garteto.ipc;

public final class RequestTimeoutTask implements Runnable {
    public final IpcConnection client;
    public final IpcRequest request;

    public RequestTimeoutTask(IpcConnection ipcConnection, IpcRequest ipcRequest) {
        this.client = ipcConnection;
        this.request = ipcRequest;
    }

    @Override
    public final void run() {
        IpcConnection ipcConnection = this.client;
        IpcRequest ipcRequest = this.request;
        int i = ipcRequest.id;
        synchronized (ipcConnection) {
            IpcRequest ipcRequest2 = ipcConnection.pending.get(i);
            // A missing entry means the request was already answered or otherwise removed, so the
            // timeout does nothing.
            if (ipcRequest2 != null) {
                ipcConnection.pending.remove(i);
                ipcRequest2.fail(new IpcException(3, "Timed out waiting for response"));
                ipcConnection.maybeClose();
            }
        }
    }
}
