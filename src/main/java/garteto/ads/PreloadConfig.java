package garteto.ads;

/**
 * Settings of a video precache: HTTP timeouts (ms), the download buffer size and whether the
 * download goes through the cache layer.
 */
public final class PreloadConfig {
    public final int connectTimeout;
    public final int readTimeout;
    public final int bufferSize;
    public final boolean cacheEnabled;

    public PreloadConfig(int connectTimeout, int readTimeout, int bufferSize, boolean cacheEnabled) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.bufferSize = bufferSize;
        this.cacheEnabled = cacheEnabled;
    }
}
