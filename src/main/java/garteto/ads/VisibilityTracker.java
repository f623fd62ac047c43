package garteto.ads;

import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Rect;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Watches one view for the ad-shield visibility signal. Each update folds the reasons the view
 * cannot be seen into a bit set (1 not VISIBLE, 2 not shown, 4 screen off, 8 keyguard locked,
 * 16 no global visible rect, 32 no local visible rect, 64 window not visible); when the set
 * changes, visibleSinceMillis becomes the elapsed-realtime of the change if it is empty, else
 * -3 minus the set. Screen broadcasts (ReceiverForwarder) and posted ForwardingRunnables run the updates.
 */
public final class VisibilityTracker {
    public final PowerManager powerManager;
    public final KeyguardManager keyguardManager;
    public WeakReference<View> viewRef;
    public int hiddenReasons = -1;
    public long visibleSinceMillis = -3;

    public VisibilityTracker(Context context, View view) {
        this.powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        this.keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        this.viewRef = new WeakReference<>(view);
    }

    public final long getVisibleSinceMillis() {
        if (this.visibleSinceMillis <= -2 && this.viewRef.get() == null) {
            this.visibleSinceMillis = -3;
        }
        return this.visibleSinceMillis;
    }

    public final void updateVisibility() {
        View view = this.viewRef.get();
        if (view == null) {
            this.visibleSinceMillis = -3;
            this.hiddenReasons = -1;
            return;
        }
        int reasons = view.getVisibility() != View.VISIBLE ? 1 : 0;
        if (!view.isShown()) {
            reasons |= 2;
        }
        if (this.powerManager != null && !this.powerManager.isInteractive()) {
            reasons |= 4;
        }
        if (this.keyguardManager != null && this.keyguardManager.isKeyguardLocked()) {
            reasons |= 8;
        }
        if (!view.getGlobalVisibleRect(new Rect())) {
            reasons |= 16;
        }
        if (!view.getLocalVisibleRect(new Rect())) {
            reasons |= 32;
        }
        if (view.getWindowVisibility() != View.VISIBLE) {
            reasons |= 64;
        }
        if (this.hiddenReasons != reasons) {
            this.hiddenReasons = reasons;
            this.visibleSinceMillis = reasons == 0 ? SystemClock.elapsedRealtime() : -3 - reasons;
        }
    }
}
