package garteto.ads;

/**
 * An item ordered by TimestampComparator: lower priority first, then the earlier timestamp.
 */
public final class PrioritizedItem {
    public final int priority;
    public final long timestamp;

    public PrioritizedItem(int priority, long timestamp) {
        this.priority = priority;
        this.timestamp = timestamp;
    }
}
