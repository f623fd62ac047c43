package garteto.ads;

import android.content.Context;

/**
 * The android_id signal's source; AndroidIdFallback reads the id through its context.
 */
public final class AndroidIdSource {
    public final Context context;

    public AndroidIdSource(Context context) {
        this.context = context;
    }
}
