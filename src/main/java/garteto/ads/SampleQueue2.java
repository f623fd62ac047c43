package garteto.ads;

/**
 * The samples of one track of the ad video, as the extractor queues them (ExoPlayer's
 * DefaultTrackOutput): their data in allocations from the allocator, read from readAllocationNode
 * on, and what is known of each sample in infoQueue. Data is given back to the allocator as it is
 * read or skipped.
 */
public final class SampleQueue2 {
    public final TransferListener allocator;
    public final int allocationLength;
    public final SampleInfoQueue infoQueue = new SampleInfoQueue();
    public final SampleExtrasHolder extrasHolder = new SampleExtrasHolder();
    public final ParsableByteArray scratch = new ParsableByteArray(32);
    public AllocationNode readAllocationNode;
    public Track parent;
    public boolean enabled = true;
    /** The format last handed downstream; dropped when a disabled queue is reset. */
    public Chunk downstreamFormat;

    public SampleQueue2(TransferListener allocator) {
        this.allocator = allocator;
        this.allocationLength = allocator.getIndividualAllocationLength();
        this.readAllocationNode = new AllocationNode(0L, this.allocationLength);
    }

    /** Drops all samples; a disabled queue stays empty until reset enables it. */
    public final void disable() {
        if (this.enabled) {
            this.enabled = false;
            this.infoQueue.reset(false);
            clearData();
        }
    }

    public final void reset(boolean enable) {
        boolean wasEnabled = this.enabled;
        this.enabled = enable;
        this.infoQueue.reset(false);
        clearData();
        if (!wasEnabled) {
            this.downstreamFormat = null;
        }
    }

    /** Gives every allocation still held back to the allocator. */
    public final void clearData() {
        AllocationNode node = this.readAllocationNode;
        while (node != null && node.allocation != null) {
            this.allocator.release(node.allocation);
            node = node.clear();
        }
        this.readAllocationNode = new AllocationNode(0L, this.allocationLength);
    }

    public final long getLargestQueuedTimestampUs() {
        return this.infoQueue.getLargestQueuedTimestampUs();
    }

    /** Seeks to the keyframe before timeUs inside what is queued, dropping the data before it; false if it is not queued. */
    public final boolean seekTo(long timeUs, boolean allowTimeBeyondBuffer) {
        long nextOffset = this.infoQueue.advanceTo(timeUs, allowTimeBeyondBuffer);
        if (nextOffset == -1) {
            return false;
        }
        advanceReadTo(nextOffset);
        return true;
    }

    /** The format of the samples queued, null until the extractor gives one. */
    public final Chunk getFormat() {
        return this.infoQueue.upstreamFormat;
    }

    /** Gives back the allocations wholly before absolutePosition. */
    public final void advanceReadTo(long absolutePosition) {
        while (absolutePosition >= this.readAllocationNode.endPosition) {
            this.allocator.release(this.readAllocationNode.allocation);
            this.readAllocationNode = this.readAllocationNode.clear();
        }
    }

    /** Copies length bytes of the queued data from absolutePosition into target. */
    public final void readData(long absolutePosition, byte[] target, int length) {
        advanceReadTo(absolutePosition);
        int remaining = length;
        while (remaining > 0) {
            int positionInAllocation = (int) (absolutePosition - this.readAllocationNode.startPosition);
            int toCopy = Math.min(remaining, this.allocationLength - positionInAllocation);
            Allocation allocation = this.readAllocationNode.allocation;
            System.arraycopy(allocation.data, allocation.offset + positionInAllocation, target, length - remaining, toCopy);
            absolutePosition += toCopy;
            remaining -= toCopy;
            if (absolutePosition == this.readAllocationNode.endPosition) {
                this.allocator.release(allocation);
                this.readAllocationNode = this.readAllocationNode.clear();
            }
        }
    }
}
