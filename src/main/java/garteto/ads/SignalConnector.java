package garteto.ads;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import garteto.account.ServiceClient.ClientCallbacks;
import garteto.account.ServiceClient.ConnectionFailedListener;
import garteto.connection.Connection;

/**
 * Class that sends a request from the application to the service.
 */
public final class SignalConnector implements ClientCallbacks, ConnectionFailedListener {

    /**
     * Lock that should be used for access to fields of the class.
     */
    public final Object lock = new Object();
    public boolean closed = false;
    /**
     * Whether the service was already requested.
     */
    public boolean requested = false;
    /**
     * Client used to connect to the service.
     */
    public final GassClient client;
    /**
     * Provider for the request body.
     */
    public final RequestProvider requestProvider;

    /**
     * Constructs the connector and its client.
     *
     * @param context         context used by the client
     * @param looper          looper used by the client
     * @param requestProvider provider for the request body.
     */
    public SignalConnector(final Context context, final Looper looper, final RequestProvider requestProvider) {
        this.requestProvider = requestProvider;
        this.client = new GassClient(context, looper, this, this, 12800000);
    }

    @Override
    public final void onConnected(final Bundle b) {
        synchronized (this.lock) {
            if (this.requested) {
                return;
            }
            this.requested = true;
            try {
                this.client.getService().submitBytes(new ByteArrayParcel(this.requestProvider.getContext()));
            } catch (Exception exception) {
                // Exceptions are ignored.
            } finally {
                disconnect();
            }
        }
    }

    @Override
    public final void onConnectionSuspended(final int cause) {}

    @Override
    public final void onConnectionFailed(final Connection connectionResult) {}

    /**
     * Disconnects from the service.
     */
    public final void disconnect() {
        synchronized (this.lock) {
            if (this.client.isConnected() || this.client.isConnecting()) {
                this.client.disconnect();
            }
            Binder.flushPendingCommands();
        }
    }
}
