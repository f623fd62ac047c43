package garteto.ads;

/** One allocation of a SampleQueue2's data, covering [startPosition, endPosition) of it (ExoPlayer's AllocationNode). */
public final class AllocationNode {
    public final long startPosition;
    public final long endPosition;
    public Allocation allocation;
    public AllocationNode next;

    public AllocationNode(long startPosition, int allocationLength) {
        this.startPosition = startPosition;
        this.endPosition = startPosition + allocationLength;
    }

    /** Drops the allocation and the link; returns the node that followed. */
    public final AllocationNode clear() {
        this.allocation = null;
        AllocationNode temp = this.next;
        this.next = null;
        return temp;
    }
}
