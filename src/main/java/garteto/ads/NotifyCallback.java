package garteto.ads;

import android.os.IInterface;

/** Binder interface of the callback set on an AdViewBinder. */
public interface NotifyCallback extends IInterface {
}
