/*
 * Runnable that forwards default event parameters and a ConditionalProperty to the bound
 * measurement service via trackScreenView. It reads the owner's service when it runs, not when it
 * is built. When no service is bound, it logs an error and drops the data, and a RemoteException
 * is logged rather than rethrown.
 */
package garteto.measurement2;

import garteto.util.Preconditions;

import android.os.Bundle;
import android.os.RemoteException;


public final class SendDefaultParamsTask implements Runnable {
    public final ConditionalProperty event;
    public final MeasurementConnection owner;
    public final Bundle params;

    public SendDefaultParamsTask(MeasurementConnection owner, ConditionalProperty event, Bundle params) {
        this.owner = owner;
        this.event = event;
        this.params = params;
    }

    @Override
    public final void run() {
        IMeasurementService service = this.owner.service;
        if (service == null) {
            this.owner.app.getLogger().errorLogger.logMessage("Failed to send default event parameters to service");
            return;
        }
        try {
            ConditionalProperty conditionalProperty = this.event;
            // The null check on the event runs only when a service exists; with no service, a null
            // event just produces the log line above.
            Preconditions.checkNotNull(conditionalProperty);
            service.trackScreenView(this.params, conditionalProperty);
        } catch (RemoteException e) {
            this.owner.app.getLogger().errorLogger.logWithArg("Failed to send default event parameters to service", e);
        }
    }
}
