/*
 * Processes the supervisor's handler messages on the main looper. Message 0 unbinds and drops a
 * ServiceBinder with no clients left, and message 1 logs a timeout and reports a binder still in
 * state 3 as disconnected. Both look up the binder by the ConnectionKey in msg.obj while holding
 * the lock on the shared connections map, the same lock bind takes.
 */
package garteto.account;

import garteto.util.Preconditions;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;


public final class SupervisorCallback implements Handler.Callback {

    public final ServiceSupervisor supervisor;

    public SupervisorCallback(ServiceSupervisor supervisor) {
        this.supervisor = supervisor;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Unbind a connection that no longer has any clients
                synchronized (supervisor.connections) {
                    // msg.obj must be a ConnectionKey, or this cast throws ClassCastException.
                    ConnectionManager.ConnectionKey connectionKey = (ConnectionManager.ConnectionKey) msg.obj;
                    ServiceBinder serviceBinder = supervisor.connections.get(connectionKey);
                    // Emptiness is checked again under the lock, so a binder that gained a client
                    // after the message was queued is left alone.
                    if (serviceBinder != null && serviceBinder.connections.isEmpty()) {
                        if (serviceBinder.isBound) {
                            // Any pending timeout message for this binder is cancelled before it
                            // is unbound.
                            serviceBinder.host.handler.removeMessages(1, serviceBinder.request);
                            ServiceSupervisor host = serviceBinder.host;
                            host.tracker.unbindService(host.appContext, serviceBinder);
                            serviceBinder.isBound = false;
                            // State 2 is the one bind treats as needing a fresh bind.
                            serviceBinder.connectionState = 2;
                        }
                        // The entry is removed even when the binder was not bound, so an empty
                        // binder does not stay in the map.
                        supervisor.connections.remove(connectionKey);
                    }
                    return true;
                }
            case 1:
                // The service did not call back in time
                synchronized (supervisor.connections) {
                    ConnectionManager.ConnectionKey connectionKey2 = (ConnectionManager.ConnectionKey) msg.obj;
                    ServiceBinder serviceBinder2 = supervisor.connections.get(connectionKey2);
                    // Only state 3 counts as still waiting. Any other state, or a key no longer in
                    // the map, is ignored.
                    if (serviceBinder2 != null && serviceBinder2.connectionState == 3) {
                        String valueOf = String.valueOf(connectionKey2);
                        Log.e("GmsClientSupervisor", new StringBuilder(valueOf.length() + 47)
                            .append("Timeout waiting for ServiceConnection callback ").append(valueOf).toString(), new Exception());
                        ComponentName componentName = serviceBinder2.componentName;
                        // The name falls back from the binder's own componentName to the key's,
                        // then to the key's package with class "unknown". For example, a key with
                        // only packageName "p" gives ComponentName("p", "unknown").
                        if (componentName == null) {
                            componentName = connectionKey2.componentName;
                        }
                        if (componentName == null) {
                            String packageName = connectionKey2.packageName;
                            // A key with no component name and no package name is rejected by
                            // checkNotNull.
                            Preconditions.checkNotNull(packageName);
                            componentName = new ComponentName(packageName, "unknown");
                        }
                        serviceBinder2.onServiceDisconnected(componentName);
                    }
                    return true;
                }
            default:
                // Returning false lets the Handler fall back to its own handleMessage for other
                // what values.
                return false;
        }
    }

}
