package garteto.customtabs;

import android.os.IInterface;

/**
 * The binder a custom-tabs session reports back on (android.support.customtabs.ICustomTabsCallback).
 */
public interface CustomTabsCallback extends IInterface {
}
