package garteto.ads;

/** One block of sample memory handed out by BufferQueue (ExoPlayer's Allocation): data from offset. */
public final class Allocation {
    public final byte[] data;
    public final int offset;

    public Allocation(byte[] data, int offset) {
        this.data = data;
        this.offset = offset;
    }
}
