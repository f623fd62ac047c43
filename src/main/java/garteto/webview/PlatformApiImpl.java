/*
 * Implements the API 17 platform helpers on top of PlatformCompat: global settings reads, a
 * RenderScript blur, WebView settings and the cached default user agent. The user agent lives in
 * the process-wide UserAgentCache, and getUserAgent fills it through UserAgentLoader2 when it is
 * empty. updateUserAgent refreshes it from WebSettings and, when no remote context exists, also
 * saves it to the preferences file that the loader reads.
 */
package garteto.webview;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.webkit.WebSettings;

import garteto.advertisingid.ParcelHelper;
import garteto.support.RemoteContextHelper;

@TargetApi(value=17)
public abstract class PlatformApiImpl extends PlatformCompat {

  public PlatformApiImpl() {
    super(null);
  }

  @Override
  public final int getAirplaneModeOn(ContentResolver contentResolver) {
    // Settings.Global needs API 17, and a missing setting reads as 0, meaning off.
    return Settings.Global.getInt(contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0);
  }

  @Override
  public final String getUserAgent(Context context) {
    // The cache singleton is created lazily, both here and in updateUserAgent.
    if(UserAgentCache.instance == null) {
      UserAgentCache.instance = new UserAgentCache();
    }

    UserAgentCache cache = UserAgentCache.instance;
    // Null or empty counts as not loaded, so a load that returned an empty string is tried again
    // on the next call.
    if(TextUtils.isEmpty(cache.userAgent)) {
      cache.userAgent = ParcelHelper.runCallable(context, new UserAgentLoader2(RemoteContextHelper.getRemoteContext(context), context));
    }

    return cache.userAgent;
  }

  @Override
  public final int isWifiOn(ContentResolver contentResolver) {
    return Settings.Global.getInt(contentResolver, Settings.Global.WIFI_ON, 0);
  }

  @Override
  public final Drawable blurBitmap(Context context, Bitmap bitmap, boolean rounded, float blurRadius) {
    // Blurs only when rounded is set and the radius lies in (0, 25], the range ScriptIntrinsicBlur
    // accepts; a radius of 0 or 30 returns the bitmap unblurred.
    if(rounded && !(blurRadius <= 0f) && !(blurRadius > 25f)) {
      try {
        // The width and height are unchanged, so this copies the bitmap instead of resizing it;
        // the copy is the blur input and a second bitmap made from it receives the output.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false);
        Bitmap blurred = Bitmap.createBitmap(scaled);
        RenderScript renderScript = RenderScript.create(context);
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        Allocation input = Allocation.createFromBitmap(renderScript, scaled);
        Allocation output = Allocation.createFromBitmap(renderScript, blurred);
        blur.setRadius(blurRadius);
        blur.setInput(input);
        blur.forEach(output);
        // The result is copied back into blurred before the RenderScript objects are destroyed.
        output.copyTo(blurred);
        input.destroy();
        output.destroy();
        blur.destroy();
        renderScript.destroy();
        return new BitmapDrawable(context.getResources(), blurred);
      }
      catch(RuntimeException e) {
        return new BitmapDrawable(context.getResources(), bitmap);
      }
    }

    return new BitmapDrawable(context.getResources(), bitmap);
  }

  @Override
  public final boolean configureWebSettings(Context context, WebSettings webSettings) {
    ParcelHelper.runCallable(context, new WebSettingsConfigurator(context, webSettings));
    // Stops pages loaded from file URLs from reading other files or other origins, and lets media
    // start without a tap.
    webSettings.setAllowFileAccessFromFileURLs(false);
    webSettings.setAllowUniversalAccessFromFileURLs(false);
    webSettings.setMediaPlaybackRequiresUserGesture(false);
    return true;
  }

  @Override
  public final void updateUserAgent(Context context) {
    if(UserAgentCache.instance == null) {
      UserAgentCache.instance = new UserAgentCache();
    }

    UserAgentCache cache = UserAgentCache.instance;
    ParcelHelper.trace();

    // Only a changed default user agent leads to a write; an equal cached value leaves everything
    // as it is.
    String defaultUserAgent = WebSettings.getDefaultUserAgent(context);
    if(!defaultUserAgent.equals(cache.userAgent)) {
      Context remoteContext = RemoteContextHelper.getRemoteContext(context);
      if(remoteContext == null) {
        String userAgent = WebSettings.getDefaultUserAgent(context);
        // The value is stored under the key UserAgentLoader2 reads, so a later load finds it
        // without asking WebSettings.
        SharedPreferences.Editor editor = context.getSharedPreferences("admob_user_agent", Context.MODE_PRIVATE).edit().putString("user_agent", userAgent);
        if(remoteContext != null) {
          throw new IllegalStateException("world-readable shared preferences should only be used by apk");
        }

        editor.apply();
      }

      cache.userAgent = defaultUserAgent;
    }
    ParcelHelper.trace();
  }
}
