/*
 * Tracks whether the user is past the lock screen: user present sets the helper's userPresent flag
 * and screen off clears it.
 */
package garteto.webview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ScreenStateReceiver extends BroadcastReceiver {

  public final AdWebHelper monitor;

  public ScreenStateReceiver(AdWebHelper adWebHelper, EmptyCallback callback) {
    super();
    this.monitor = adWebHelper;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // Screen on changes nothing, since the device may still be locked.
    if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
      monitor.userPresent = true;
    } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
      monitor.userPresent = false;
    }
  }
}
