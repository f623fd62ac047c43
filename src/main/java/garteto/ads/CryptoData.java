package garteto.ads;

/** How a queued sample is encrypted: the MediaCodec crypto mode and key (ExoPlayer's TrackOutput.CryptoData). */
public final class CryptoData {
    public int cryptoMode;
    public byte[] encryptionKey;
}
