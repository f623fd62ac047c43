/*
 * Declares the version-dependent helpers the rest of the code calls, with one subclass per API
 * level adding what that level allows, such as PlatformApiImpl at 17 and CookieApiCompat at 21.
 * Besides the constructor, the bodies here are defaults and a static uid check. The defaults
 * report an unknown data state, skip cutout handling and leave configuration changes unhandled.
 */
package garteto.webview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;

import java.io.InputStream;
import java.util.Map;

import garteto.ads.AdWebView;
import garteto.ads.AdWebViewClient;
import garteto.ads.ClockSource;
import garteto.ads.TriState;

@TargetApi(16)
public abstract class PlatformCompat {

  public abstract Drawable blurBitmap(Context context, Bitmap bitmap, boolean rounded, float blurRadius);

  public abstract CookieManager getCookieManager(Context context);

  public abstract int getMinSdk();

  /**
   * The API 18 implementation reports kilobytes, or -1 when its flag is off.
   */
  public abstract long getFreeDiskKb();

  public abstract ViewGroup.LayoutParams createMatchParentLayoutParams();

  public abstract boolean configureWebSettings(Context context, WebSettings webSettings);

  public abstract int getAlertDialogTheme();

  public abstract int isWifiOn(ContentResolver contentResolver);

  public abstract int getAirplaneModeOn(ContentResolver contentResolver);

  public abstract boolean isViewAttached(View view);

  public abstract AdWebViewClient createLoader(AdWebView adWebView, ClockSource clockSource, boolean mediationLoading);

  public abstract WebResourceResponse createWebResourceResponse(String mimeType, String encoding, int statusCode, String reasonPhrase, Map<String, String> responseHeaders, InputStream data);

  public abstract void updateUserAgent(Context context);

  public abstract String getUserAgent(Context context);

  public TriState getDataConnectionState(Context context, TelephonyManager telephonyManager) {
    return TriState.ENUM_UNKNOWN;
  }

  /**
   * The stub argument is ignored, and PlatformApiImpl passes null.
   */
  public PlatformCompat(EmptyStub stub) {
  }

  public void applyDisplayCutout(Activity activity) {
  }

  public boolean handleConfigChange(Activity activity, Configuration configuration) {
    return false;
  }

  public static boolean isPrivilegedUid() {
    int uid = android.os.Process.myUid();
    // True for uid 0, which is root, and uid 1000, which is system; CookieApiCompat uses this to
    // refuse a cookie manager.
    return uid == android.os.Process.ROOT_UID || uid == android.os.Process.SYSTEM_UID;
  }
}
