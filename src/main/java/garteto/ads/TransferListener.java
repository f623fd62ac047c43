package garteto.ads;

/** The memory allocator the ad video's sample queues write into (ExoPlayer's Allocator; BufferQueue is the one kept). */
public interface TransferListener {
    /** Takes back an allocation that is no longer used. */
    void release(Allocation allocation);

    /** The length of each allocation handed out. */
    int getIndividualAllocationLength();
}
