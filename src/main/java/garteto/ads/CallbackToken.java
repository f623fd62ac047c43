package garteto.ads;

import android.os.IInterface;

/**
 * Binder handle a RemoteCallback2 receives with its two strings; only its type is used so far.
 */
public interface CallbackToken extends IInterface {
}
