/*
 * Applies storage and zoom settings to a WebView's settings when called, and always returns true.
 */
package garteto.webview;

import android.content.Context;
import android.webkit.WebSettings;

import java.util.concurrent.Callable;

public final class WebSettingsConfigurator implements Callable<Boolean> {

  public final Context context;
  public final WebSettings settings;

  public WebSettingsConfigurator(Context context, WebSettings webSettings) {
    super();
    this.context = context;
    this.settings = webSettings;
  }

  @Override
  public final Boolean call() {
    Context context = this.context;
    WebSettings settings = this.settings;

    // The app cache is set up only when the context has a cache directory.
    if(context.getCacheDir() != null) {
      settings.setAppCachePath(context.getCacheDir().getAbsolutePath());
      settings.setAppCacheMaxSize(0L);
      settings.setAppCacheEnabled(true);
    }

    // Web databases go to a fixed file under the app's database directory.
    settings.setDatabasePath(context.getDatabasePath("com.google.android.gms.ads.db").getAbsolutePath());
    settings.setDatabaseEnabled(true);
    settings.setDomStorageEnabled(true);
    settings.setDisplayZoomControls(false);
    // Pinch zoom stays available while the on-screen zoom buttons are hidden.
    settings.setBuiltInZoomControls(true);
    settings.setSupportZoom(true);
    settings.setAllowContentAccess(false);
    return true;
  }
}
