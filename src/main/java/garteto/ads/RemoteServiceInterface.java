package garteto.ads;

import android.os.IInterface;

/**
 * Adds no methods; it only marks a binder interface of this kind.
 */
public interface RemoteServiceInterface extends IInterface {
}
