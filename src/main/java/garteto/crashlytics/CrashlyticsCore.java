package garteto.crashlytics;

/**
 * Crashlytics core. dataCollectionArbiter is its data-collection arbiter.
 */
public class CrashlyticsCore {
    public final DataCollectionArbiter dataCollectionArbiter;

    public CrashlyticsCore(DataCollectionArbiter arbiter) {
        this.dataCollectionArbiter = arbiter;
    }
}
