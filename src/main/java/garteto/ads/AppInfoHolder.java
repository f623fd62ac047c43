package garteto.ads;

import android.os.IInterface;

/** Binder interface of the app info an AdViewBinder hands out. */
public interface AppInfoHolder extends IInterface {
}
