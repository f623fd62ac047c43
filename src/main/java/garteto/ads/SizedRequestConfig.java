package garteto.ads;

public final class SizedRequestConfig extends BaseRequestConfig {
    public final ParsableByteArray config;

    /**
     * The int goes to BaseRequestConfig. The byte array reference is stored as given, not copied.
     */
    public SizedRequestConfig(int i, ParsableByteArray config) {
        super(i);
        this.config = config;
    }
}
