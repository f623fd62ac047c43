package garteto.ads;

/** Where the sample being read lies in a SampleQueue2's data and how it is encrypted (ExoPlayer's SampleExtrasHolder). */
public final class SampleExtrasHolder {
    public int size;
    public long offset;
    public long nextOffset;
    public CryptoData cryptoData;
}
