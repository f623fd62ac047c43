package garteto.ads;

/** NAL unit helpers of the ads SDK's ExoPlayer copy (NalUnitUtil). */
public final class NalUnitStartCode {
    /** The start code that precedes each NAL unit in an Annex B stream. */
    public static final byte[] startCode = {0, 0, 0, 1};
}
