/*
 * Forwards an ImageView scale type to a NativeAdView's delegate wrapped in a WrappedObject. A null
 * scale type is ignored, and a RemoteException is reported through Preconditions.error and not
 * thrown.
 */
package garteto.nativead2;

import android.os.RemoteException;
import android.widget.ImageView;

import com.google.android.gms.ads.nativead.NativeAdView;

import garteto.ads.ImageScaleTypeSetter;
import garteto.wrapper.WrappedObject;
import garteto.util.Preconditions;

public final class ScaleTypeBinder implements ImageScaleTypeSetter {
    public final NativeAdView nativeAdView;

    public ScaleTypeBinder(NativeAdView nativeAdView) {
        this.nativeAdView = nativeAdView;
    }

    @Override
    public final void setScaleType(ImageView.ScaleType scaleType) {
        NativeAdView nativeAdView = this.nativeAdView;
        if (nativeAdView == null) {
            // When no view was given, throw null raises a NullPointerException, even for a null
            // scale type.
            throw null;
        }
        if (scaleType != null) {
            try {
                nativeAdView.delegate.registerCallback(new WrappedObject<>(scaleType));
            } catch (RemoteException e) {
                Preconditions.error("Unable to call setMediaViewImageScaleType on delegate", e);
            }
        }
    }
}
