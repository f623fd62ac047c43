package garteto.ads;

import android.os.IInterface;

/**
 * Binder marker interface that declares no methods of its own.
 */
public interface RemoteInterface extends IInterface {
}
