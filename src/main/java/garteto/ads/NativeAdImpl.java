package garteto.ads;

import android.os.RemoteException;

import garteto.nativead2.Metric;
import garteto.util.Preconditions;

/**
 * A loaded native ad handed to the app: wraps the remote ad and reads its icon once.
 */
public final class NativeAdImpl extends Metric {
    public final UnifiedNativeAd delegate;
    public final DrawableWrapper icon;

    public NativeAdImpl(UnifiedNativeAd delegate) {
        this.delegate = delegate;
        DrawableWrapper image = null;
        try {
            RemoteVideoInfo iconInfo = delegate.getImage();
            if (iconInfo != null) {
                image = new DrawableWrapper(iconInfo);
            }
        } catch (RemoteException e) {
            Preconditions.logError("", e);
        }
        this.icon = image;
    }

    // The star rating, or null when the ad has none.
    @Override
    public final Double getValue() {
        try {
            double rating = delegate.getDuration();
            if (rating == -1.0d) {
                return null;
            }
            return rating;
        } catch (RemoteException e) {
            Preconditions.logError("", e);
            return null;
        }
    }
}
