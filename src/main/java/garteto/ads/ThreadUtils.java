package garteto.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * The main-thread handler the ads client posts its callbacks to.
 */
public final class ThreadUtils {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
