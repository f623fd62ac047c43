package garteto.measurement;

import android.os.RemoteException;

public abstract class GuardedTask implements Runnable
{
    public final ServiceHolder state;
    public final long startTime;
    public final long endTime;
    public final boolean ignoreErrors;
    
    /**
     * Both timestamps are taken when the task is created, not when it runs: startTime is the
     * wall-clock time (event and property times), endTime the elapsed realtime (activity and ad
     * exposure times).
     */
    public GuardedTask(final ServiceHolder state, final boolean ignoreErrors) {
        this.state = state;
        this.startTime = state.clock.currentTimeMillis();
        this.endTime = state.clock.elapsedRealtime();
        this.ignoreErrors = ignoreErrors;
    }
    
    public abstract void execute() throws RemoteException;
    
    @Override
    public final void run() {
        // A task that runs after the holder is destroyed skips execute but still calls onFinally.
        if (this.state.destroyed) {
            this.onFinally();
            return;
        }
        // onFinally is called here only on destroy or failure. After a successful execute it is
        // not called.
        try {
            this.execute();
        }
        catch (Exception ex) {
            this.state.handleException(ex, false, this.ignoreErrors);
            this.onFinally();
        }
    }
    
    public void onFinally() {
    }
}
