package garteto.account;

import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import garteto.common.Feature;
import garteto.connection.Connection;

/**
 * A client of a Play-services style service; connectionInfo is what the service reported when it
 * answered the connection. Play services is not part of this build, so connect() reports the
 * service as missing to the failed-connection listener, on the client's looper.
 */
public abstract class ServiceClient<T extends IInterface> {
    /** Play services' code for a device without the service. */
    public static final int SERVICE_MISSING = 1;

    public ConnectionInfo connectionInfo;
    public final Handler handler;
    public final ConnectionFailedListener failedListener;
    public T service;
    public boolean connecting;

    public ServiceClient(Context context, Looper looper, int serviceId, ClientCallbacks callbacks, ConnectionFailedListener failedListener, String clientName) {
        this.handler = new Handler(looper);
        this.failedListener = failedListener;
    }

    public abstract String getStartServiceAction();

    public abstract String getInterfaceDescriptor();

    public abstract T asInterface(IBinder binder);

    public Feature[] getFeatures() {
        return new Feature[0];
    }

    public int getMinVersion() {
        return 0;
    }

    public void connect() {
        synchronized (this) {
            this.connecting = true;
        }
        this.handler.post(() -> {
            synchronized (this) {
                this.connecting = false;
            }
            this.failedListener.onConnectionFailed(new Connection(SERVICE_MISSING));
        });
    }

    public synchronized boolean isConnected() {
        return this.service != null;
    }

    public synchronized boolean isConnecting() {
        return this.connecting;
    }

    public synchronized void disconnect() {
        this.connecting = false;
        this.service = null;
    }

    /** The connected service; a client that is not connected throws. */
    public synchronized T awaitService() throws DeadObjectException {
        if (this.service == null) {
            throw new DeadObjectException();
        }
        return this.service;
    }

    public interface ClientCallbacks {
        void onConnected(Bundle bundle);

        void onConnectionSuspended(int cause);
    }

    public interface ConnectionFailedListener {
        void onConnectionFailed(Connection connection);
    }

    /**
     * The binder the service calls back on when the connection is set up; client is cleared once
     * it has answered.
     */
    public abstract static class Callbacks extends IGmsCallbacks.GmsCallbacksStub {
        public ServiceClient client;

        public abstract void onPostInitComplete(int status, IBinder service, Bundle extras);
    }
}
