/*
 * A deprecated abstract base for NativeAdRating and NativeAdStore that requires getAdObject and
 * holds two empty nested classes.
 */
package garteto.nativead;

@Deprecated
public abstract class UnifiedNativeAdBase {

    @Deprecated
    public static abstract class Callback {
    }

    @Deprecated
    public static abstract class Listener {
    }

    public abstract Object getAdObject();
}
