/*
 * Passes an image scale type to the delegate of a NativeAdView by wrapping the ScaleType in a
 * WrappedObject and handing it to registerCallback. A RemoteException from that call is caught and
 * logged, so callers such as NativeAdMediaView.setImageScaleType do not get that exception.
 */
package garteto.nativead;

import android.os.RemoteException;
import android.widget.ImageView;

import com.google.android.gms.ads.nativead.NativeAdView;

import garteto.ads.ImageScaleTypeSetter;
import garteto.util.Preconditions;
import garteto.wrapper.WrappedObject;

public final class ImageScaleTypeDelegate implements ImageScaleTypeSetter {
    /**
     * The constructor accepts null here; the failure only shows up when setScaleType runs.
     */
    public final NativeAdView nativeAdView;

    public ImageScaleTypeDelegate(NativeAdView nativeAdView) {
        this.nativeAdView = nativeAdView;
    }

    @Override
    public final void setScaleType(ImageView.ScaleType scaleType) {
        // A null nativeAdView throws NullPointerException. A null scaleType is ignored without
        // logging.
        if (this.nativeAdView == null) {
            throw null;
        } else if (scaleType != null) {
            try {
                this.nativeAdView.delegate.registerCallback(new WrappedObject<>(scaleType));
            } catch (RemoteException e) {
                Preconditions.logException("Unable to call setMediaViewImageScaleType on delegate", e);
            }
        }
    }
}
