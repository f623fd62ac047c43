package garteto.ads;

/** The samples of one track of the ad video, as the extractor queues them (ExoPlayer's DefaultTrackOutput). */
public final class SampleQueue2 {
    public final TransferListener allocator;
    public final SampleInfoQueue infoQueue = new SampleInfoQueue();
    public Track parent;
    public boolean enabled = true;
    /** The format last handed downstream; dropped when a disabled queue is reset. */
    public Chunk downstreamFormat;

    public SampleQueue2(TransferListener allocator) {
        this.allocator = allocator;
    }

    /** Drops all samples; a disabled queue stays empty until reset enables it. */
    public final void disable() {
        if (this.enabled) {
            this.enabled = false;
            this.infoQueue.reset(false);
        }
    }

    public final void reset(boolean enable) {
        boolean wasEnabled = this.enabled;
        this.enabled = enable;
        this.infoQueue.reset(false);
        if (!wasEnabled) {
            this.downstreamFormat = null;
        }
    }

    public final long getLargestQueuedTimestampUs() {
        return this.infoQueue.getLargestQueuedTimestampUs();
    }

    /** Seeks to the keyframe before timeUs inside what is queued; false if it is not. */
    public final boolean seekTo(long timeUs, boolean allowTimeBeyondBuffer) {
        return this.infoQueue.advanceTo(timeUs, allowTimeBeyondBuffer);
    }

    /** The format of the samples queued, null until the extractor gives one. */
    public final Chunk getFormat() {
        return this.infoQueue.upstreamFormat;
    }
}
