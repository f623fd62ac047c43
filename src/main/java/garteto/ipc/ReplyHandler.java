/*
 * Handler callback that matches each reply to a pending request by the id in arg1 and hands the
 * reply bundle to that request. Removing the pending entry and calling maybeClose happen under the
 * connection lock; completing the request happens outside it. A reply with no pending entry, such
 * as one arriving after its timeout, is dropped.
 */
package garteto.ipc;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public final class ReplyHandler implements Handler.Callback {
    public final IpcConnection client;

    public ReplyHandler(IpcConnection ipcConnection) {
        this.client = ipcConnection;
    }

    @Override
    public final boolean handleMessage(Message message) {
        IpcConnection ipcConnection = this.client;
        int requestId = message.arg1;
        Log.isLoggable("MessengerIpcClient", 3);
        IpcRequest ipcRequest;
        synchronized (ipcConnection) {
            ipcRequest = ipcConnection.pending.get(requestId);
            if (ipcRequest == null) {
                return true;
            }
            ipcConnection.pending.remove(requestId);
            ipcConnection.maybeClose();
        }
        Bundle data = message.getData();
        // An "unsupported" flag fails the request with code 4 instead of passing the bundle to
        // handleResponse.
        if (data.getBoolean("unsupported", false)) {
            ipcRequest.fail(new IpcException(4, "Not supported by GmsCore"));
        } else {
            ipcRequest.handleResponse(data);
        }
        return true;
    }
}
