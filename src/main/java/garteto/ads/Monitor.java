package garteto.ads;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Gives the signals string sent with an ad request, and the one for a touch on an ad.
 */
public interface Monitor {
    ListenableFuture<String> getSignals(Context context);

    ListenableFuture<String> getSignalsForTouch(Context context, MotionEvent down, MotionEvent up);
}
