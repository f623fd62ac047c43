/*
 * Records the display cutout the first time window insets arrive, then turns cutout layout off
 * again. The cutout is stored once as text in the shared CutoutStore, and an empty string means
 * none was found. Because any non-null value counts as recorded, later calls skip straight to
 * resetting the mode. DisplayCutoutCompat installs this listener after switching to short-edge
 * mode so that the insets carry the cutout.
 */
package garteto.webview;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import java.util.Locale;

import garteto.core.ServiceContainer;

public final class CutoutInsetsListener implements View.OnApplyWindowInsetsListener {

  public final Activity activity;

  public CutoutInsetsListener(DisplayCutoutCompat displayCutoutCompat, Activity activity) {
    this.activity = activity;
  }

  @Override
  public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
    Activity activity = this.activity;
    // The cutout is measured only while nothing is stored yet.
    if (((CutoutStore) ServiceContainer.instance.timer.getCacheHolder()).getDisplayCutout() == null) {
      DisplayCutout displayCutout = windowInsets.getDisplayCutout();
      if (displayCutout != null) {
        StringBuilder cutoutRects = new StringBuilder();
        CutoutEditor cacheHolder = ServiceContainer.instance.timer.getCacheHolder();

        // Each rect as "left,top,right,bottom", joined by "|".
        for (Rect rect : displayCutout.getBoundingRects()) {
          // For example, a notch spanning 0,0 to 1080,80 becomes "0,0,1080,80", and a second rect
          // appends "|" and then its own four numbers.
          String rectString = String.format(Locale.US, "%d,%d,%d,%d", rect.left, rect.top, rect.right, rect.bottom);
          if (!TextUtils.isEmpty(cutoutRects)) {
            cutoutRects.append("|");
          }

          cutoutRects.append(rectString);
        }

        ((CutoutStore) cacheHolder).setDisplayCutout(cutoutRects.toString());
      } else {
        ((CutoutStore) ServiceContainer.instance.timer.getCacheHolder()).setDisplayCutout("");
      }
    }

    // Restores never mode now that the cutout has been read, then lets the view apply the insets
    // as usual.
    DisplayCutoutCompat.setCutoutMode(false, activity);
    return view.onApplyWindowInsets(windowInsets);
  }
}
