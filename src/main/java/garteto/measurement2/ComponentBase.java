/*
 * Base for components that share one AnalyticsManager and forward their scheduler, storage,
 * context, logger and clock lookups to it.
 */
package garteto.measurement2;

import garteto.util.Preconditions;

import android.content.Context;

import org.checkerframework.dataflow.qual.Pure;

import garteto.util.Clock;

public class ComponentBase implements AppComponent {
    public final AnalyticsManager app;

    public ComponentBase(AnalyticsManager analyticsManager) {
        // Rejecting null here lets every forwarding method below dereference app without its own
        // null check.
        Preconditions.checkNotNull(analyticsManager);
        this.app = analyticsManager;
    }

    public void flushLogs() {
        this.app.getScheduler().flush();
    }

    /**
     * This only runs the scheduler's worker-thread check, the same call checkOnWorkerThread makes;
     * it stops nothing itself.
     */
    public void stopLogs() {
        this.app.getScheduler().checkOnWorkerThread();
    }

    /** Components' work runs on the scheduler's worker thread. */
    public void checkOnWorkerThread() {
        this.app.getScheduler().checkOnWorkerThread();
    }

    @Override
    public @Pure
    final ResultCallback getScheduler() {
        return this.app.getScheduler();
    }

    @Override
    public @Pure
    final ThreadUtils getStorage() {
        return this.app.getStorage();
    }

    @Override
    public @Pure
    final Context getContext() {
        return this.app.getContext();
    }

    @Override
    public @Pure
    final AppLogger getLogger() {
        return this.app.getLogger();
    }

    @Override
    public @Pure
    final Clock getClientInfo() {
        return this.app.getClientInfo();
    }
}
