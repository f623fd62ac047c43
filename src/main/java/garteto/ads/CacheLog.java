package garteto.ads;

import android.util.Log;

/** Debug messages of the HTTP queue and its cache. */
public final class CacheLog {
    public static void debug(String format, Object... args) {
        Log.d("Volley", String.format(format, args));
    }
}
