/*
 * Asks the connected measurement service to reset app data for the held property, logging an error
 * when no service is held or the remote call fails.
 */
package garteto.measurement2;

import garteto.util.Preconditions;

import android.os.RemoteException;


public final class ResetDataTask implements Runnable {
    public final MeasurementConnection owner;
    public final ConditionalProperty property;

    public ResetDataTask(MeasurementConnection measurementConnection, ConditionalProperty conditionalProperty) {
        this.owner = measurementConnection;
        this.property = conditionalProperty;
    }

    @Override
    public final void run() {
        IMeasurementService measurementService = this.owner.service;
        // With no service the task returns early and never reaches the disconnect call.
        if (measurementService == null) {
            this.owner.app.getLogger().errorLogger.logMessage("Failed to reset data on the service: not connected to service");
            return;
        }
        try {
            Preconditions.checkNotNull(this.property);
            measurementService.resetAppData(this.property);
        } catch (RemoteException e) {
            this.owner.app.getLogger().errorLogger.logWithArg("Failed to reset data on the service: remote exception", e);
        }
        // Disconnect runs after success and after a caught RemoteException; any other exception
        // skips it.
        this.owner.disconnect();
    }
}
