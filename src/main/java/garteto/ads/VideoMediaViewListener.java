/*
 * Touch handler attached to a media view holder. Its only effect is on stop, when it removes the
 * "_videoMediaView" component from the holder's video controller.
 */
package garteto.ads;

import android.view.MotionEvent;

import org.json.JSONObject;

public final class VideoMediaViewListener implements TouchEventHandler {
    public final MediaViewHolder holder;

    public VideoMediaViewListener(MediaViewHolder holder) {
        this.holder = holder;
    }

    @Override // garteto.ads.TouchEventHandler
    public final void onTouchEvent(MotionEvent event) {
    }

    @Override // garteto.ads.TouchEventHandler
    public final JSONObject toJsonObject() {
        return null;
    }

    @Override // garteto.ads.TouchEventHandler
    public final void onStop() {
        AdVideoController controller = this.holder.controller;
        // A holder with no controller makes stop a no-op. Otherwise the removal runs while holding
        // the controller's monitor.
        if (controller != null) {
            synchronized (controller) {
                controller.components.remove("_videoMediaView");
            }
        }
    }
}
