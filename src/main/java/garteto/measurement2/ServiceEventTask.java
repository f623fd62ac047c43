/*
 * Sends one event to the bound measurement service and then runs the connection's queued tasks.
 * When the connection has no service, the event is logged as discarded and the queue is left
 * untouched. With dropSettings true, the event goes out with a null CallOrigin instead of the
 * stored settings.
 */
package garteto.measurement2;

import garteto.util.Preconditions;


public final class ServiceEventTask implements Runnable {
    public final boolean dropSettings;
    public final ConditionalProperty event;
    public final MeasurementConnection service;
    public final CallOrigin settings;

    @Override
    public final void run() {
        MeasurementConnection measurementConnection = this.service;
        // The service is read once, so the null check and the send use the same reference.
        IMeasurementService iMeasurementService = measurementConnection.service;
        if (iMeasurementService == null) {
            measurementConnection.app.getLogger().errorLogger.logMessage("Discarding data. Failed to send event to service");
            return;
        }
        CallOrigin provider = this.dropSettings ? null : this.settings;
        Preconditions.checkNotNull(this.event);
        this.service.sendEvent(iMeasurementService, provider, this.event);
        this.service.runQueuedTasks();
    }

    public ServiceEventTask(MeasurementConnection measurementConnection, ConditionalProperty conditionalProperty, boolean dropSettings, CallOrigin callOrigin, String str) {
        this.service = measurementConnection;
        this.event = conditionalProperty;
        this.dropSettings = dropSettings;
        this.settings = callOrigin;
    }
}
