package garteto.ads;

import android.os.IInterface;

/** Binder interface of the message holder an AdViewBinder hands out. */
public interface MessageHolder extends IInterface {
}
