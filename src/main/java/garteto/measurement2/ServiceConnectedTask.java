/*
 * Handles a new service connection. Under the manager's lock it clears the connecting flag. If no
 * service is connected yet, it installs the given one, dispatches pending work and resets the
 * timeout.
 */
package garteto.measurement2;

import garteto.advertisingid.ParcelHelper;

public final class ServiceConnectedTask implements Runnable {
    public final ConnectionManager connection;
    public final IMeasurementService greenService;

    public ServiceConnectedTask(ConnectionManager parent, IMeasurementService service) {
        this.connection = parent;
        this.greenService = service;
    }

    @Override
    public final void run() {
        MeasurementConnection client;

        // Locking the manager keeps the connecting flag and the service assignment in step with
        // other code synchronized on the same object.
        synchronized (this.connection) {
            this.connection.connecting = false;

            // If a service is already connected, the new binder is ignored and the existing one is
            // kept.
            if (!this.connection.measurementConnection.isConnected()) {
                this.connection.measurementConnection.app.getLogger().infoLogger.logMessage("Connected to service");
                client = this.connection.measurementConnection;
                IMeasurementService service = this.greenService;
                client.checkState();
                ParcelHelper.requireNonNull(service);
                client.service = service;
                // service is assigned before dispatchPending and resetTimeout run.
                client.dispatchPending();
                client.resetTimeout();
            }

            return;
        }
    }
}
