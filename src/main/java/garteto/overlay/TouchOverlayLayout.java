package garteto.overlay;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import garteto.webview.OverlayTouchHandler;

@SuppressWarnings("javadoc")
public final class TouchOverlayLayout extends RelativeLayout {

    /** When set, touches are no longer passed to the handler. */
    public boolean touchDisabled;

    /** Receives every intercepted touch event. */
    public OverlayTouchHandler overlayView;


    /**
     * The three strings go straight onto the new handler's fields; this layout keeps no copies of
     * them.
     */
    public TouchOverlayLayout(final Context context, final String firstText, final String secondText, final String thirdText) {
        super(context);
        overlayView = new OverlayTouchHandler(context);
        overlayView.firstText = firstText;
        overlayView.secondText = secondText;
        overlayView.thirdText = thirdText;
    }

    @Override
    public final boolean onInterceptTouchEvent(final MotionEvent ev) {
        // Disabling only stops forwarding to the handler; children keep receiving touches either
        // way.
        if (!touchDisabled) {
            overlayView.handleTouch(ev);
        }
        // Never consume the event; it still reaches the children.
        return false;
    }
}
