/*
 * A deprecated abstract class whose only content is an empty nested Listener interface.
 */
package garteto.nativead;

@Deprecated
public abstract class NativeAdHolderBase {
    @Deprecated
    public interface Listener {
    }
}
