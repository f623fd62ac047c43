/*
 * Holds immutable native ad request settings copied from a mutable builder whose public fields
 * start at fixed defaults. build passes the builder and a null MediaOptions to the constructor,
 * which does not use the MediaOptions argument.
 */
package garteto.nativead2;

import garteto.adloader.AdOptions;

/**
 * Native ad configuration parameters.
 */
public final class NativeAdOptions {

    public final boolean returnUrls;

    public final boolean requestMultipleImages;

    public final int imageOrientation;

    public final int adChoicesPlacement;

    public final boolean requestCustomMuteThisAd;

    public final AdOptions videoOptions;

    /**
     * Reads each builder field once, so later changes to the builder's primitive fields do not
     * reach this instance. The videoOptions reference is shared with the builder.
     */
    public NativeAdOptions(NativeAdOptionsBuilder builder, MediaOptions mediaOptions) {
        this.returnUrls = builder.returnUrls;
        this.imageOrientation = builder.imageOrientation;
        this.requestMultipleImages = builder.requestMultipleImages;
        this.adChoicesPlacement = builder.adChoicesPlacement;
        this.videoOptions = builder.videoOptions;
        this.requestCustomMuteThisAd = builder.requestCustomMuteThisAd;
    }

    /**
     * A builder for creating a NativeAdOptions.
     */
    public static final class NativeAdOptionsBuilder {
        public boolean returnUrls = false;

        public int imageOrientation = 0;

        public int adChoicesPlacement = 1;

        public AdOptions videoOptions;

        public boolean requestMultipleImages = false;

        public boolean requestCustomMuteThisAd = false;

        public final NativeAdOptions build() {
            return new NativeAdOptions(this, null);
        }
    }
}
