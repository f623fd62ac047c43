/*
 * Runnable that logs that the last upload request was processed and then calls jobFinished on the
 * held service with the job parameters and false.
 */
package garteto.measurement2;

import android.app.job.JobParameters;

public final class JobFinishTask implements Runnable {
    public final JobServiceHolder jobService;
    public final AppLogger logger;
    public final JobParameters params;

    public JobFinishTask(JobServiceHolder jobServiceHolder, AppLogger appLogger, JobParameters jobParameters) {
        this.jobService = jobServiceHolder;
        this.logger = appLogger;
        this.params = jobParameters;
    }

    @Override
    public final void run() {
        JobServiceHolder jobServiceHolder = this.jobService;
        AppLogger appLogger = this.logger;
        JobParameters jobParameters = this.params;
        // A null holder makes throw null raise a NullPointerException before anything is logged or
        // finished.
        if (jobServiceHolder == null) {
            throw null;
        }
        // Logging comes first so the message is recorded even if the jobFinished call that follows
        // throws.
        appLogger.verboseLogger.logMessage("AppMeasurementJobService processed last upload request.");
        ((JobServiceCallback) jobServiceHolder.jobService).jobFinished(jobParameters, false);
    }
}
