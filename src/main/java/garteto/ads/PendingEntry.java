package garteto.ads;

/** One timed entry of an EventTimingBuilder: its time, its name and the entry it is timed from. */
public final class PendingEntry {
    public final long timestamp;
    public final String name;
    public final PendingEntry parent;

    public PendingEntry(long timestamp, String name, PendingEntry parent) {
        this.timestamp = timestamp;
        this.name = name;
        this.parent = parent;
    }
}
