/*
 * Reports on API 26 whether mobile data is enabled, answering true or false and never unknown.
 */
package garteto.webview;

import android.annotation.TargetApi;
import android.content.Context;
import android.telephony.TelephonyManager;

import garteto.ads.TriState;
import garteto.core.ServiceContainer;

@TargetApi(value=26)
public class TelephonyApiCompat extends ApiCompatBase {

  public TelephonyApiCompat() {
    super();
  }

  @Override
  public final TriState getDataConnectionState(Context context, TelephonyManager telephonyManager) {
    TriState state = TriState.ENUM_FALSE;
    AdWebHelper sessionManager = ServiceContainer.instance.sessionManager;
    // The permission check runs first, so isDataEnabled is called only when ACCESS_NETWORK_STATE
    // is granted; without the permission the answer is false.
    if(AdWebHelper.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE") && telephonyManager.isDataEnabled()) {
      return TriState.ENUM_TRUE;
    }

    return state;
  }
}
