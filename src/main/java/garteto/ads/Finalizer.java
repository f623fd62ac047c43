package garteto.ads;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Adds a global layout listener to a view's tree observer.
 */
public final class Finalizer {
    public static void register(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        ViewTreeObserver observer = view.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.addOnGlobalLayoutListener(listener);
        }
    }
}
