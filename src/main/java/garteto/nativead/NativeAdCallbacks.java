/*
 * A deprecated holder of two empty nested interfaces, Callback and Listener.
 */
package garteto.nativead;

@Deprecated
public interface NativeAdCallbacks {
    public interface Callback {
    }

    public interface Listener {
    }
}
