package garteto.measurement;

/**
 * Flag for cleaning up the scheduler's task thread on exit.
 */
public final class TaskCleanupFlags implements Toggle {

    /**
     * This is built once when the class loads. It defaults to false, so cleanup stays off unless
     * the flag is set.
     */
    public static final FlagValue<Boolean> schedulerCleanupFlag = new UriFlags(FlagFactory.forPackage("com.google.android.gms.measurement")).newBooleanFlag("measurement.scheduler.task_thread.cleanup_on_exit", false);

    @Override
    public final boolean isEnabled() {
        return schedulerCleanupFlag.getValue();
    }
}
