/*
 * Fetches a config value for the app id and stores it in the shared reference while holding that
 * reference's lock, then wakes a thread waiting on it.
 */
package garteto.measurement2;

import java.util.concurrent.atomic.AtomicReference;

public final class BlockingFetchTask implements Runnable {
    public final EventSink owner;
    public final AtomicReference result;

    public BlockingFetchTask(EventSink event, AtomicReference concurrent) {
        this.owner = event;
        this.result = concurrent;
    }

    @Override
    public final void run() {
        // Holding the reference's monitor is required for notify, which otherwise throws
        // IllegalMonitorStateException.
        synchronized (this.result) {
            try {
                this.result.set(this.owner.app.config.fetch(this.owner.app.getConfigComponent().getAppId(), Flags.fetchFlag));
            } finally {
                this.result.notify();
            }
        }
    }
}
