/*
 * Supplies the API 21 versions of the WebView helpers: an intercepting page client, the shared
 * cookie manager, the Material alert dialog theme and web responses that carry a status and
 * headers. It extends ViewApiCompat, so the disk, view and earlier helpers come from the classes
 * above it.
 */
package garteto.webview;

import android.annotation.TargetApi;
import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebResourceResponse;

import java.io.InputStream;
import java.util.Map;

import garteto.ads.AdWebView;
import garteto.ads.AdWebViewClient;
import garteto.ads.AdsExceptionReporter;
import garteto.ads.ClockSource;
import garteto.ads.InterceptingWebViewClient;
import garteto.core.ServiceContainer;
import garteto.util.Preconditions;

@TargetApi(value=21)
public class CookieApiCompat extends ViewApiCompat {

  public CookieApiCompat() {
    super();
  }

  @Override
  public final AdWebViewClient createLoader(AdWebView adWebView, ClockSource clockSource, boolean mediationLoading) {
    return new InterceptingWebViewClient(adWebView, clockSource, mediationLoading);
  }

  @Override
  public final CookieManager getCookieManager(Context context) {
    // Processes running as root or system get no cookie manager, so callers must handle null.
    if(PlatformCompat.isPrivilegedUid()) {
      return null;
    }

    try {
      return CookieManager.getInstance();
    }
    catch(Throwable e) {
      Preconditions.logError("Failed to obtain CookieManager.", e);
      AdsExceptionReporter.create(ServiceContainer.instance.timer.context, ServiceContainer.instance.timer.appConfig).report(e, "ApiLevelUtil.getCookieManager");
      return null;
    }
  }

  @Override
  public final int getAlertDialogTheme() {
    return android.R.style.Theme_Material_Dialog_Alert;
  }

  @Override
  public final WebResourceResponse createWebResourceResponse(String mimeType, String encoding, int statusCode, String reasonPhrase, Map<String, String> responseHeaders, InputStream data) {
    // This six-argument constructor exists from API 21 and lets a response carry a status code, a
    // reason phrase and headers.
    return new WebResourceResponse(mimeType, encoding, statusCode, reasonPhrase, responseHeaders, data);
  }
}
