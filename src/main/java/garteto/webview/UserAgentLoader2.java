/*
 * Loads the stored user agent, reading preferences from the first context when one is given and
 * from the fallback otherwise. An empty stored value is replaced by the default user agent from
 * WebSettings.
 */
package garteto.webview;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.webkit.WebSettings;

import java.util.concurrent.Callable;

import garteto.advertisingid.ParcelHelper;

public final class UserAgentLoader2 implements Callable<String> {

  public final Context context;
  public final Context fallbackContext;

  public UserAgentLoader2(Context context, Context fallbackContext) {
    super();
    this.context = context;
    this.fallbackContext = fallbackContext;
  }

  @Override
  public final String call() throws Exception {
    SharedPreferences preferences;
    boolean usesFallback = false;
    if(this.context != null) {
      ParcelHelper.trace();
      preferences = this.context.getSharedPreferences("admob_user_agent", Context.MODE_PRIVATE);
    }
    else {
      ParcelHelper.trace();
      preferences = this.fallbackContext.getSharedPreferences("admob_user_agent", Context.MODE_PRIVATE);
      usesFallback = true;
    }

    // A missing key reads as empty and triggers the WebSettings lookup below.
    String userAgent = preferences.getString("user_agent", "");
    if(TextUtils.isEmpty(userAgent)) {
      ParcelHelper.trace();
      userAgent = WebSettings.getDefaultUserAgent(this.fallbackContext);
      // Only the fallback path saves the computed value, so the next call through that context
      // reads it from preferences.
      if(usesFallback) {
        preferences.edit().putString("user_agent", userAgent).apply();
        ParcelHelper.trace();
      }
    }

    return userAgent;
  }
}
