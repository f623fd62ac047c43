/*
 * Immutable pair of a measurement service and a RemoteEventListener, set once in the constructor;
 * the listener is stored in the field named logger.
 */
package garteto.measurement2;

import garteto.measurement.RemoteEventListener;

public final class ServiceHolder {
    public final AppMeasurementDynamiteService service;
    public final RemoteEventListener logger;

    public ServiceHolder(AppMeasurementDynamiteService appMeasurementDynamiteService, RemoteEventListener listener) {
        this.service = appMeasurementDynamiteService;
        this.logger = listener;
    }
}
