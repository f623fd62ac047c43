/*
 * Forwards a disconnection, with the component name, to the static handleDisconnect, acting on the
 * manager's MeasurementConnection.
 */
package garteto.measurement2;

import android.content.ComponentName;

public final class ServiceDisconnectedTask implements Runnable {
    public final ConnectionManager connection;
    public final ComponentName name;

    public ServiceDisconnectedTask(ConnectionManager parent, ComponentName name) {
        this.connection = parent;
        this.name = name;
    }

    @Override
    public final void run() {
        MeasurementConnection.handleDisconnect(this.connection.measurementConnection, this.name);
    }
}
