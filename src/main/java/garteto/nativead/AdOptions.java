/*
 * Immutable set of native ad request options, filled from a mutable builder. Callers set the
 * builder's public fields, then call build(), which hands the builder to the constructor. The
 * constructor copies each value once, so later changes to the builder do not reach an instance
 * that is already built. videoOptions is copied as a reference, so the built object and the
 * builder share that one object.
 */
package garteto.nativead;


@Deprecated
public final class AdOptions {
    public final boolean requestMultipleImages;
    public final int adChoicesPlacement;
    public final int imageOrientation;
    public final boolean returnUrlsForImages;
    public final garteto.adloader.AdOptions videoOptions;
    public final int mediaAspectRatio;
    public final boolean startMuted;

    // The placeholder argument is not used; it only marks this constructor.
    public AdOptions(AdOptionsBuilder adOptionsBuilder, NativeAdPlaceholder placeholder) {
        this.requestMultipleImages = adOptionsBuilder.requestMultipleImages;
        this.adChoicesPlacement = adOptionsBuilder.adChoicesPlacement;
        this.imageOrientation = adOptionsBuilder.imageOrientation;
        this.returnUrlsForImages = adOptionsBuilder.returnUrlsForImages;
        this.mediaAspectRatio = adOptionsBuilder.mediaAspectRatio;
        this.videoOptions = adOptionsBuilder.videoOptions;
        this.startMuted = adOptionsBuilder.startMuted;
    }

    public static final class AdOptionsBuilder {
        public boolean requestMultipleImages;
        public int adChoicesPlacement;
        public int imageOrientation;
        public boolean returnUrlsForImages;
        public garteto.adloader.AdOptions videoOptions;
        public int mediaAspectRatio;
        public boolean startMuted;

        public AdOptionsBuilder() {
            this.requestMultipleImages = false;
            // adChoicesPlacement starts at -1 and mediaAspectRatio at 1. videoOptions is left null
            // until a caller sets it.
            this.adChoicesPlacement = -1;
            this.imageOrientation = 0;
            this.returnUrlsForImages = false;
            this.mediaAspectRatio = 1;
            this.startMuted = false;
        }

        public final AdOptions build() {
            return new AdOptions(this, null);
        }
    }
}
