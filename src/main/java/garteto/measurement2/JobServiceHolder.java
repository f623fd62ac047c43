package garteto.measurement2;

import android.content.Context;

/**
 * The app's local measurement service (a Context implementing JobServiceCallback) as the upload
 * requests it runs see it.
 */
public final class JobServiceHolder {
    public final Context jobService;

    public JobServiceHolder(Context jobService) {
        this.jobService = jobService;
    }

    /** The engine's logger. */
    public final AppLogger getContext() {
        return AnalyticsManager.getInstance(this.jobService, null, null).getLogger();
    }
}
