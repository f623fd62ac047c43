package garteto.measurement2;

import android.app.job.JobParameters;
import android.content.Intent;

/**
 * What the app's local measurement service (or job service) does for JobServiceHolder when an
 * upload request has been handled.
 */
public interface JobServiceCallback {
    boolean stopSelfResult(int startId);

    void completeWakefulIntent(Intent intent);

    void jobFinished(JobParameters params, boolean wantsReschedule);
}
