package garteto.adloader;

/**
 * Video options of an ad: start muted, custom controls and click-to-expand. Copied from a Builder.
 */
public final class AdOptions {
    public final boolean startMuted;
    public final boolean customControlsRequested;
    public final boolean clickToExpandRequested;

    // The second argument is not used.
    public AdOptions(Builder builder, Object unused) {
        this.startMuted = builder.startMuted;
        this.customControlsRequested = builder.customControlsRequested;
        this.clickToExpandRequested = builder.clickToExpandRequested;
    }

    public static final class Builder {
        public boolean startMuted = true;
        public boolean customControlsRequested = false;
        public boolean clickToExpandRequested = false;
    }
}
