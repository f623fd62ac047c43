package garteto.ads;

import android.view.MotionEvent;

import org.json.JSONObject;

/**
 * Set on an ad web view: receives its touches, gives the view's signals as JSON, and is told when
 * it stops.
 */
public interface TouchEventHandler {
    void onTouchEvent(MotionEvent event);

    JSONObject toJsonObject();

    void onStop();
}
