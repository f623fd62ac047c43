package garteto.measurement2;


/**
 * Hands the holder to the lifecycle callbacks' update. analyticsManager must be non-null when this
 * runs.
 */
public final class EventRecordTask implements Runnable {
    public final ServiceHolder eventRecord;
    public final AppMeasurementDynamiteService service;

    public EventRecordTask(AppMeasurementDynamiteService appMeasurementDynamiteService, ServiceHolder serviceHolder) {
        this.service = appMeasurementDynamiteService;
        this.eventRecord = serviceHolder;
    }

    @Override
    public final void run() {
        this.service.analyticsManager.getLifecycleCallbacks().update(this.eventRecord);
    }
}
