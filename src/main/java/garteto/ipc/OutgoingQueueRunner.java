/*
 * Drains an IpcConnection's outgoing queue while the connection is in state 2, sending each
 * request as a Message to the remote service. Under the connection lock, each request moves into
 * the pending map by id and a 30-second RequestTimeoutTask is scheduled for it. The message is
 * then built and sent outside the lock. The loop ends when the state is no longer 2, or when the
 * queue empties, in which case maybeClose is called first.
 */
package garteto.ipc;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import java.util.concurrent.TimeUnit;

public final class OutgoingQueueRunner implements Runnable {
    public final IpcConnection client;

    public OutgoingQueueRunner(IpcConnection ipcConnection) {
        this.client = ipcConnection;
    }

    @Override
    public final void run() {
        IpcConnection ipcConnection = this.client;
        while (true) {
            IpcRequest ipcRequest;
            synchronized (ipcConnection) {
                // Any other state stops the loop and leaves queued requests untouched.
                if (ipcConnection.state != 2) {
                    return;
                } else if (ipcConnection.queue.isEmpty()) {
                    ipcConnection.maybeClose();
                    return;
                } else {
                    ipcRequest = ipcConnection.queue.poll();
                    // Registering in pending before sending lets ReplyHandler find the request
                    // even if the reply arrives immediately.
                    ipcConnection.pending.put(ipcRequest.id, ipcRequest);
                    ipcConnection.client.executor.schedule(new RequestTimeoutTask(ipcConnection, ipcRequest), 30L, TimeUnit.SECONDS);
                }
            }
            if (Log.isLoggable("MessengerIpcClient", 3)) {
                String.valueOf(ipcRequest).length();
            }
            Context context = ipcConnection.client.appContext;
            Messenger messenger = ipcConnection.replyTo;
            Message message = Message.obtain();
            message.what = ipcRequest.what;
            // arg1 carries the request id, which ReplyHandler reads back from the reply to look up
            // the pending entry.
            message.arg1 = ipcRequest.id;
            message.replyTo = messenger;
            Bundle bundle = new Bundle();
            bundle.putBoolean("oneWay", ipcRequest.isOneWay());
            bundle.putString("pkg", context.getPackageName());
            bundle.putBundle("data", ipcRequest.payload);
            message.setData(bundle);
            try {
                RemoteMessengerHolder remoteMessengerHolder = ipcConnection.remote;
                // The plain Messenger is preferred; the proxy is used only when the messenger is
                // null.
                if (remoteMessengerHolder.messenger != null) {
                    remoteMessengerHolder.messenger.send(message);
                } else if (remoteMessengerHolder.proxy != null) {
                    remoteMessengerHolder.proxy.send(message);
                } else {
                    throw new IllegalStateException("Both messengers are null");
                }
            } catch (RemoteException e) {
                // A remote send failure fails the whole connection with code 2, and the next pass
                // re-checks the state under the lock.
                ipcConnection.fail(2, e.getMessage());
            }
        }
    }
}
