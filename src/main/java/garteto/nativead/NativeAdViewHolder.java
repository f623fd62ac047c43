/*
 * A deprecated holder whose two methods log the same missing container view error and then return.
 * setNativeAd still calls getAdObject and casts the result to ObjectWrapper, so a null nativeAd or
 * a result that is not an ObjectWrapper throws before the log. viewHolders maps views to holders
 * with weak keys.
 */
package garteto.nativead;

import android.view.View;

import java.util.WeakHashMap;

import garteto.util.Preconditions;
import garteto.wrapper.ObjectWrapper;

@Deprecated
public final class NativeAdViewHolder {
    public static WeakHashMap<View, NativeAdViewHolder> viewHolders = new WeakHashMap();

    public final void setNativeAd(UnifiedNativeAdBase nativeAd) {
        ObjectWrapper wrapper = (ObjectWrapper) nativeAd.getAdObject();
        Preconditions.logError("NativeAdViewHolder.setNativeAd containerView doesn't exist, returning");
    }

    public final void bindNativeAd(ObjectWrapper wrapper) {
        Preconditions.logError("NativeAdViewHolder.setNativeAd containerView doesn't exist, returning");
    }
}
