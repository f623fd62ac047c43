/*
 * A deprecated ad base that adds only an empty nested StoreListener interface.
 */
package garteto.nativead;

@Deprecated
public abstract class NativeAdStore extends UnifiedNativeAdBase {
    public interface StoreListener {
    }
}
