package garteto.measurement2;

/**
 * The in-process measurement service (IMeasurementService) as the tasks it runs see it: each
 * reaches the service's owner, which holds the store.
 */
public final class MeasurementServiceImpl {
    public final AppContext context;

    public MeasurementServiceImpl(AppContext context) {
        this.context = context;
    }
}
