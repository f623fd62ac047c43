/*
 * On the worker thread, counts one more visible instance of an ad unit in the owner's
 * activeAdUnits, and records a start time in exposureStartTimes only when the unit is new.
 */
package garteto.measurement2;

/** Starts (or counts one more view of) an ad unit's exposure, on the worker thread. */
public final class BeginAdUnitExposureTask implements Runnable {
    public final AdExposureTracker owner;
    public final String adUnitId;
    public final long time;

    public BeginAdUnitExposureTask(AdExposureTracker owner, String adUnitId, long time) {
        this.owner = owner;
        this.adUnitId = adUnitId;
        this.time = time;
    }

    @Override
    public final void run() {
        AdExposureTracker tracker = this.owner;
        tracker.checkOnWorkerThread();
        // With no unit active, this time opens a new period in which some ad is visible.
        if (tracker.activeAdUnits.isEmpty()) {
            tracker.lastExposureTime = this.time;
        }
        Integer count = tracker.activeAdUnits.get(this.adUnitId);
        if (count != null) {
            tracker.activeAdUnits.put(this.adUnitId, count + 1);
        } else if (tracker.activeAdUnits.size() >= 100) {
            tracker.app.getLogger().warnLogger.logMessage("Too many ads visible");
        } else {
            tracker.activeAdUnits.put(this.adUnitId, 1);
            tracker.exposureStartTimes.put(this.adUnitId, this.time);
        }
    }
}
