package garteto.ads;

/**
 * What is known of the samples queued in one SampleQueue2: times and flags in a ring of capacity
 * entries (ExoPlayer's SampleMetadataQueue).
 */
public final class SampleInfoQueue {
    public static final int CAPACITY = 1000;
    /** C.BUFFER_FLAG_KEY_FRAME */
    public static final int FLAG_KEY_FRAME = 1;

    public final long[] timesUs = new long[CAPACITY];
    public final int[] flags = new int[CAPACITY];
    /** Samples queued; absoluteFirstIndex of them were discarded before the first one. */
    public int length;
    public int absoluteFirstIndex;
    public int relativeFirstIndex;
    public int readPosition;
    public long largestQueuedTimestampUs = Long.MIN_VALUE;
    public Chunk upstreamFormat;

    public final synchronized void reset(boolean resetUpstreamFormat) {
        this.length = 0;
        this.absoluteFirstIndex = 0;
        this.relativeFirstIndex = 0;
        this.readPosition = 0;
        this.largestQueuedTimestampUs = Long.MIN_VALUE;
        if (resetUpstreamFormat) {
            this.upstreamFormat = null;
        }
    }

    public final synchronized long getLargestQueuedTimestampUs() {
        return this.largestQueuedTimestampUs;
    }

    /** Moves the read position to the last keyframe at or before timeUs; false if it is not queued. */
    public final synchronized boolean advanceTo(long timeUs, boolean allowTimeBeyondBuffer) {
        int relativeReadIndex = (this.relativeFirstIndex + this.readPosition) % CAPACITY;
        if (this.readPosition == this.length || timeUs < this.timesUs[relativeReadIndex]
                || (timeUs > this.largestQueuedTimestampUs && !allowTimeBeyondBuffer)) {
            return false;
        }
        int offset = -1;
        int index = relativeReadIndex;
        for (int i = 0; i < this.length - this.readPosition && this.timesUs[index] <= timeUs; i++) {
            if ((this.flags[index] & FLAG_KEY_FRAME) != 0) {
                offset = i;
            }
            index = (index + 1) % CAPACITY;
        }
        if (offset == -1) {
            return false;
        }
        this.readPosition += offset;
        return true;
    }
}
