package garteto.ads;

import android.os.IInterface;

/**
 * Binder interface of the search ad manager the ads module's client API creates; only its type is
 * used so far.
 */
public interface SearchAdManager extends IInterface {
}
