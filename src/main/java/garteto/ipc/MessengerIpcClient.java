/*
 * Process-wide client that queues IpcRequests onto a shared IpcConnection and returns each
 * request's Task. The single instance is created lazily with a one-thread scheduled executor. The
 * connection and its helper tasks use that executor for sending and for scheduling timeouts. The
 * connection field and state are guarded by the client's own monitor, which send holds.
 */
package garteto.ipc;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.annotation.concurrent.GuardedBy;

import garteto.concurrent.NamedThreadFactory;
import garteto.tasks.Task;

public final class MessengerIpcClient {
    @GuardedBy("MessengerIpcClient.class")
    public static MessengerIpcClient instance;
    public final ScheduledExecutorService executor;
    public final Context appContext;
    @GuardedBy("this")
    public IpcConnection connection = new IpcConnection(this);
    @GuardedBy("this")
    public int state = 1;

    public MessengerIpcClient(Context context, ScheduledExecutorService scheduledExecutorService) {
        this.executor = scheduledExecutorService;
        // Only the application context is kept, so a shorter-lived context passed to getInstance
        // is not retained.
        this.appContext = context.getApplicationContext();
    }

    public static synchronized MessengerIpcClient getInstance(Context context) {
        MessengerIpcClient messengerIpcClient;
        synchronized (MessengerIpcClient.class) {
            if (instance == null) {
                messengerIpcClient = new MessengerIpcClient(context, Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, new NamedThreadFactory("MessengerIpcClient"))));
                instance = messengerIpcClient;
            }
            messengerIpcClient = instance;
        }
        return messengerIpcClient;
    }

    public final synchronized <T> Task<T> send(IpcRequest<T> ipcRequest) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            String.valueOf(ipcRequest).length();
        }
        // When enqueue returns false, a new IpcConnection replaces the field and receives the same
        // request.
        if (!this.connection.enqueue(ipcRequest)) {
            this.connection = new IpcConnection(this);
            this.connection.enqueue(ipcRequest);
        }
        return ipcRequest.completion.task;
    }
}
