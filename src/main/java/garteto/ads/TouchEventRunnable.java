package garteto.ads;

import android.view.MotionEvent;

/**
 * Forwards a touch event to the telemetry guard and logs any failure.
 */
public final class TouchEventRunnable implements Runnable {
  public final MotionEvent event;

  public TouchEventRunnable(MotionEvent event) {
    this.event = event;
  }

  @Override
  public final void run() {
    // Only Exception is caught, so the runnable never throws one to its executor; Error still
    // propagates.
    try {
      Telemetry.guard.onTouch(this.event);
    } catch (Exception e) {
      Telemetry.errorLogger.logError(2022, -1L, e);
    }
  }
}
