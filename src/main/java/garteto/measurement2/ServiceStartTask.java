/*
 * Runnable that takes the measurement connection from the service's analytics manager, builds
 * metadata with createMetadata(false) and enqueues a ServiceConnectionTask carrying that metadata
 * and the stored BundleCallback.
 */
package garteto.measurement2;

import garteto.measurement.BundleCallback;

public final class ServiceStartTask implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final BundleCallback listener;

    @Override
    public final void run() {
        MeasurementConnection connection = this.service.analyticsManager.getServiceComponent();
        BundleCallback callback = this.listener;
        // The thread and initialization checks run before any metadata is built.
        connection.checkOnWorkerThread();
        connection.checkInitialized();
        ConditionalProperty event = connection.createMetadata(false);
        connection.enqueue(new ServiceConnectionTask(connection, event, callback));
    }

    public ServiceStartTask(AppMeasurementDynamiteService measurement, BundleCallback bundleCallback) {
        this.service = measurement;
        this.listener = bundleCallback;
    }
}
