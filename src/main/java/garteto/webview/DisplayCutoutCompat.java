/*
 * Gives the API 28 cutout handling. When the cutout flag is on, no cutout is stored yet and the
 * activity is not in multi-window mode, it switches the window to short-edge layout. It then
 * installs CutoutInsetsListener, which records the cutout and switches back. setCutoutMode is the
 * static helper both sides use to flip the window's cutout mode.
 */
package garteto.webview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import javax.annotation.ParametersAreNonnullByDefault;

import garteto.ads.AdFlags3;
import garteto.ads.ServiceLocator;
import garteto.core.ServiceContainer;

@ParametersAreNonnullByDefault
@TargetApi(value=28)
public final class DisplayCutoutCompat extends TelephonyApiCompat {

  public static void setCutoutMode(boolean nonversioned, Activity activity) {
    Window window = activity.getWindow();

    WindowManager.LayoutParams attributes = window.getAttributes();
    int currentMode = attributes.layoutInDisplayCutoutMode;
    // true selects short edges, false selects never.
    int mode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    if(!nonversioned) {
      mode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
    }

    // Writes the attributes only when the mode changes, so repeated calls do not push identical
    // layout params to the window.
    if(mode != currentMode) {
      attributes.layoutInDisplayCutoutMode = mode;
      window.setAttributes(attributes);
    }
  }

  @Override
  public final void applyDisplayCutout(Activity activity) {
    if(ServiceLocator.instance.handler.get(AdFlags3.DISPLAY_CUTOUT_ENABLED).booleanValue()) {
      if(((CutoutStore)ServiceContainer.instance.timer.getCacheHolder()).getDisplayCutout() == null) {
        // A multi-window activity is left untouched and nothing is recorded, so a later call can
        // try again.
        if((activity.isInMultiWindowMode())) {
          return;
        }
        else {
          DisplayCutoutCompat.setCutoutMode(true, activity);
          activity.getWindow().getDecorView().setOnApplyWindowInsetsListener(new CutoutInsetsListener(this, activity));
        }
      }
    }
  }
}
