/*
 * Passes a MediaContent to a NativeAdView's delegate. A NativeMediaContent has its own delegate
 * set as the callback, null clears the callback, and any other type only logs a warning. A
 * RemoteException from the delegate is reported through Preconditions.error and not rethrown.
 */
package garteto.nativead2;

import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAdView;

import garteto.formats.MediaContent;
import garteto.ads.ClickListenerRegistrar;
import garteto.ads.NativeMediaContent;
import garteto.util.Preconditions;

/**
 * Sets the media content of a NativeAdView.
 */
public final class NativeMediaContentBinder implements ClickListenerRegistrar {
    public final NativeAdView nativeAdView;

    public NativeMediaContentBinder(NativeAdView nativeAdView) {
        this.nativeAdView = nativeAdView;
    }

    @Override
    public final void register(MediaContent mediaContent) {
        NativeAdView nativeAdView = this.nativeAdView;
        if (nativeAdView == null) {
            // When no view was given, throw null raises a NullPointerException before the delegate
            // is touched.
            throw null;
        }
        try {
            if (mediaContent instanceof NativeMediaContent) {
                NativeMediaContent aDFPAdapterNativeMediaContent = (NativeMediaContent) mediaContent;
                // Only the wrapped delegate is handed over, not the MediaContent object itself.
                nativeAdView.delegate.setCallback(aDFPAdapterNativeMediaContent.delegate);
            } else if (mediaContent == null) {
                nativeAdView.delegate.setCallback(null);
            } else {
                Preconditions.warn("Use MediaContent provided by NativeAd.getMediaContent");
            }
        } catch (RemoteException e) {
            Preconditions.error("Unable to call setMediaContent on delegate", e);
        }
    }
}
