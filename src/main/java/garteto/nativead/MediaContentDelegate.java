/*
 * Hands media content to the delegate of a NativeAdView, as the media counterpart of
 * ImageScaleTypeDelegate. Only NativeMediaContent is forwarded: its inner VideoAdInterface is
 * taken out and passed to setCallback. A RemoteException from that call is logged rather than
 * rethrown. NativeAdMediaView.setMediaContent calls register whenever this registrar is attached
 * as its listener.
 */
package garteto.nativead;

import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAdView;

import garteto.formats.MediaContent;
import garteto.ads.ClickListenerRegistrar;
import garteto.ads.NativeMediaContent;
import garteto.ads.VideoAdInterface;
import garteto.util.Preconditions;

public final class MediaContentDelegate implements ClickListenerRegistrar {
    public final NativeAdView nativeAdView;

    public MediaContentDelegate(NativeAdView nativeAdView) {
        this.nativeAdView = nativeAdView;
    }

    @Override
    public final void register(MediaContent mediaContent) {
        // A null nativeAdView or a null mediaContent ends in a NullPointerException. Any type other
        // than NativeMediaContent only logs a warning.
        if (this.nativeAdView == null) {
            throw null;
        } else if (mediaContent instanceof NativeMediaContent) {
            try {
                // The view delegate receives the inner VideoAdInterface, not the MediaContent
                // wrapper itself.
                VideoAdInterface mediaDelegate = ((NativeMediaContent) mediaContent).delegate;
                this.nativeAdView.delegate.setCallback(mediaDelegate);
            } catch (RemoteException e) {
                Preconditions.logException("Unable to call setMediaContent on delegate", e);
            }
        } else if (mediaContent != null) {
            Preconditions.logWarning("Use MediaContent provided by UnifiedNativeAd.getMediaContent");
        } else {
            throw null;
        }
    }
}
