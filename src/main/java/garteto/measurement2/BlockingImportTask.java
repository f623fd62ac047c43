/*
 * Imports a config value for the app id into the shared reference under its lock, then notifies
 * one thread waiting on that reference.
 */
package garteto.measurement2;

import java.util.concurrent.atomic.AtomicReference;

public final class BlockingImportTask implements Runnable {
    public final EventSink owner;
    public final AtomicReference result;

    public BlockingImportTask(EventSink event, AtomicReference atomicReference) {
        this.owner = event;
        this.result = atomicReference;
    }

    @Override
    public final void run() {
        synchronized (this.result) {
            try {
                this.result.set(this.owner.app.config.importValue(this.owner.app.getConfigComponent().getAppId(), Flags.importFlag));
            } finally {
                // This runs in finally, so a waiter still wakes, seeing the reference unchanged,
                // when the import throws.
                this.result.notify();
            }
        }
    }
}
