/*
 * A deprecated ad base that adds an abstract star rating getter and an empty listener interface.
 */
package garteto.nativead;

@Deprecated
public abstract class NativeAdRating extends UnifiedNativeAdBase {
    public abstract Double getStarRating();

    public interface RatingListener {
    }
}
