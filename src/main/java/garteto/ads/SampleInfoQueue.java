package garteto.ads;

/**
 * What is known of the samples queued in one SampleQueue2 and not yet read: times, flags, sizes,
 * data offsets, encryption and formats in a ring of capacity entries starting at relativeReadIndex
 * (ExoPlayer's DefaultTrackOutput.InfoQueue). absoluteReadIndex counts the samples read or skipped.
 */
public final class SampleInfoQueue {
    /** C.BUFFER_FLAG_KEY_FRAME */
    public static final int FLAG_KEY_FRAME = 1;

    public final int capacity = 1000;
    public final long[] offsets = new long[capacity];
    public final int[] sizes = new int[capacity];
    public final int[] flags = new int[capacity];
    public final long[] timesUs = new long[capacity];
    public final CryptoData[] cryptoDatas = new CryptoData[capacity];
    public final Chunk[] formats = new Chunk[capacity];
    public int queueSize;
    public int absoluteReadIndex;
    public int relativeReadIndex;
    public long largestDequeuedTimestampUs = Long.MIN_VALUE;
    public long largestQueuedTimestampUs = Long.MIN_VALUE;
    public Chunk upstreamFormat;

    public final synchronized void reset(boolean resetUpstreamFormat) {
        this.queueSize = 0;
        this.absoluteReadIndex = 0;
        this.relativeReadIndex = 0;
        this.largestDequeuedTimestampUs = Long.MIN_VALUE;
        this.largestQueuedTimestampUs = Long.MIN_VALUE;
        if (resetUpstreamFormat) {
            this.upstreamFormat = null;
        }
    }

    public final synchronized long getLargestQueuedTimestampUs() {
        return this.largestQueuedTimestampUs;
    }

    public final synchronized boolean hasNextSample() {
        return this.queueSize != 0;
    }

    /**
     * Skips to the last keyframe at or before timeUs and returns the data offset of that sample;
     * -1 (nothing skipped) if it is not queued.
     */
    public final synchronized long advanceTo(long timeUs, boolean allowTimeBeyondBuffer) {
        if (this.queueSize == 0 || timeUs < this.timesUs[this.relativeReadIndex]
                || (timeUs > this.largestQueuedTimestampUs && !allowTimeBeyondBuffer)) {
            return -1;
        }
        int offset = -1;
        int index = this.relativeReadIndex;
        for (int i = 0; i < this.queueSize && this.timesUs[index] <= timeUs; i++) {
            if ((this.flags[index] & FLAG_KEY_FRAME) != 0) {
                offset = i;
            }
            index = (index + 1) % this.capacity;
        }
        if (offset == -1) {
            return -1;
        }
        this.relativeReadIndex = (this.relativeReadIndex + offset) % this.capacity;
        this.absoluteReadIndex += offset;
        this.queueSize -= offset;
        return this.offsets[this.relativeReadIndex];
    }
}
