/*
 * Process-wide holder for the user agent; userAgent stays null until PlatformApiImpl fills it.
 */
package garteto.webview;

import android.annotation.TargetApi;

@TargetApi(value=17)
public final class UserAgentCache {

  public static UserAgentCache instance;
  public String userAgent;

  public UserAgentCache() {
    super();
  }
}
