/*
 * Keeps one ServiceBinder per ConnectionKey, shared by any number of ServiceConnection clients.
 * bind either creates and binds a new binder or adds the client to an existing one, always under
 * the lock on the connections map. Messages sent to the handler are processed on the main looper
 * by SupervisorCallback, which takes the same lock to unbind a binder left without clients or to
 * handle a callback timeout.
 */
package garteto.account;

import garteto.util.Preconditions;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;

import java.util.HashMap;

import javax.annotation.concurrent.GuardedBy;

import garteto.stats.ConnectionTracker;

public final class ServiceSupervisor extends ConnectionManager  {

    public final Context appContext;
    public final Handler handler;

    @GuardedBy("connectionStatus")
    public final HashMap<ConnectionManager.ConnectionKey, ServiceBinder> connections = new HashMap<>();

    public final ConnectionTracker tracker;

    public final long retryDelayMs;

    public final long maxWaitMs;

    public ServiceSupervisor(Context context) {
        // Only the application context is kept, so the supervisor does not hold on to a
        // short-lived context such as an Activity.
        appContext = context.getApplicationContext();

        handler = new Handler(context.getMainLooper(), new SupervisorCallback(this));

        tracker = ConnectionTracker.getInstance();

        retryDelayMs = 5000;

        maxWaitMs = 300000;
    }

    @Override
    public final boolean bind(
            ConnectionManager.ConnectionKey connectionKey, ServiceConnection serviceConnection, String s) {
        Preconditions.checkNotNull(serviceConnection, "ServiceConnection must not be null");
        synchronized (connections) {
            ServiceBinder serviceBinder = connections.get(connectionKey);
            if (serviceBinder == null) {
                serviceBinder = new ServiceBinder(this, connectionKey);
                serviceBinder.connections.put(serviceConnection, serviceConnection);
                serviceBinder.bind(s);
                // The binder enters the map only after bind(s) returns, still under the lock, so
                // the handler callback cannot see it half set up.
                connections.put(connectionKey, serviceBinder);
            } else {
                // A pending unbind for this key is cancelled by the new binding
                handler.removeMessages(0, connectionKey);
                // Registering the same ServiceConnection twice for one key is an error, not a
                // no-op.
                if (serviceBinder.connections.containsKey(serviceConnection)) {
                    String valueOf = String.valueOf(connectionKey);
                    throw new IllegalStateException(new StringBuilder(valueOf.length() + 81)
                        .append("Trying to bind a GmsServiceConnection that was already connected before.  config=").append(valueOf).toString());
                }
                serviceBinder.connections.put(serviceConnection, serviceConnection);
                // State 1 already holds a componentName and binder, so the new client is told at
                // once. State 2, which the unbind handler sets, needs a fresh bind. Other states
                // only record the client.
                switch (serviceBinder.connectionState) {
                    case 1:
                        serviceConnection.onServiceConnected(
                                serviceBinder.componentName, serviceBinder.binder);
                        break;
                    case 2:
                        serviceBinder.bind(s);
                        break;
                    default:
                        break;
                }
            }
            // Reports whether the shared binder is bound, not whether this client has been
            // connected yet.
            return serviceBinder.isBound;
        }
    }

}
