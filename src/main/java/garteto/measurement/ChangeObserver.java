/*
 * Counts content changes: each onChange call increments the shared FlagValue generation counter,
 * whatever selfChange says.
 */
package garteto.measurement;

import android.database.ContentObserver;

public final class ChangeObserver extends ContentObserver {
    public ChangeObserver() {
        super(null);
    }

    @Override
    public final void onChange(boolean selfChange) {
        FlagValue.generation.incrementAndGet();
    }
}
