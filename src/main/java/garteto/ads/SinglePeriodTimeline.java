/*
 * Timeline with exactly one window and one period. Both counts are 1, any index other than 0 fails
 * the index check, and only the shared period uid resolves to index 0.
 */
package garteto.ads;

import garteto.util.Preconditions;

public final class SinglePeriodTimeline extends Navigator {
    public static final Object PERIOD_UID = new Object();
    public final boolean live;
    public final long durationUs;
    public final long startUs;

    public SinglePeriodTimeline(long durationUs, boolean live) {
        this.durationUs = durationUs;
        // The start value is taken from the duration argument, and allocate reports it as the
        // window duration.
        this.startUs = durationUs;
        this.live = live;
    }

    @Override
    public final int capacity() {
        return 1;
    }

    @Override
    public final int compare(Object uid) {
        // Returns index 0 for the shared uid and -1 for anything else, including null.
        return PERIOD_UID.equals(uid) ? 0 : -1;
    }

    @Override
    public final TimelinePeriod reserve(int index, TimelinePeriod resultHolder, boolean setIds) {
        Preconditions.checkIndex(index, 1);
        // Without ids, both id and uid are null, and with ids both are the shared uid. The period
        // always sits at position 0 in the window.
        Object id = setIds ? PERIOD_UID : null;
        long durationUs = this.durationUs;
        resultHolder.id = id;
        resultHolder.uid = id;
        resultHolder.durationUs = durationUs;
        resultHolder.positionInWindowUs = 0;
        return resultHolder;
    }

    @Override
    public final TimelineWindow allocate(int index, TimelineWindow window, boolean setTag, long positionUs) {
        Preconditions.checkIndex(index, 1);
        long startUs = this.startUs;
        // Only the tag and duration are written, so other window fields keep the caller's values,
        // and positionUs is ignored.
        window.tag = null;
        window.durationUs = startUs;
        return window;
    }

    @Override
    public final int size() {
        return 1;
    }
}
