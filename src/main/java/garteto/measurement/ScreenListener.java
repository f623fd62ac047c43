package garteto.measurement;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Receives one result bundle from the measurement service and lets the caller wait for it; the
 * value itself is under key "r".
 */
public final class ScreenListener extends BundleReceiverStub {
    public final AtomicReference<Bundle> result = new AtomicReference<>();
    public boolean received;

    @Override
    public final void onEvent(Bundle bundle) {
        synchronized (result) {
            try {
                result.set(bundle);
                received = true;
            } finally {
                result.notify();
            }
        }
    }

    /** The bundle, or null when none came within the time. */
    public final Bundle waitForResult(long timeoutMillis) {
        synchronized (result) {
            if (!received) {
                try {
                    result.wait(timeoutMillis);
                } catch (InterruptedException e) {
                    return null;
                }
            }
            return result.get();
        }
    }

    public final String awaitResult(long timeoutMillis) {
        Bundle bundle = waitForResult(timeoutMillis);
        return bundle == null ? null : (String) bundle.get("r");
    }
}
