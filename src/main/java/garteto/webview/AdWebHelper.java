package garteto.webview;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

/**
 * Web and device helpers of the ads code: the main-thread handler, the web view's user agent
 * (filled in by UserAgentLoader, guarded by lock) and whether the user is present (set by
 * ScreenStateReceiver).
 */
public final class AdWebHelper {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public final Object lock = new Object();
    public String userAgent;
    public boolean userPresent = true;

    // Used when no WebView can be made to ask for its user agent.
    public static String getDefaultUserAgent() {
        return "Mozilla/5.0 (Linux; U; Android " + Build.VERSION.RELEASE + "; " + Locale.getDefault()
                + "; " + Build.DEVICE + " Build/" + Build.DISPLAY + ") AppleWebKit/533 Version/4.0 Safari/533";
    }

    /**
     * Works out the web view's user agent once and appends the SDK version. UserAgentLoader makes
     * a WebView, which needs the main thread: off it, this waits until the loader has run there.
     */
    public final void initialize(Context context, String version) {
        synchronized (this.lock) {
            if (this.userAgent != null) {
                return;
            }
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new UserAgentLoader(this, context).run();
            } else {
                handler.post(new UserAgentLoader(this, context));
                while (this.userAgent == null) {
                    try {
                        this.lock.wait();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        this.userAgent = getDefaultUserAgent();
                    }
                }
            }
            this.userAgent = this.userAgent + " (Mobile; " + version + ")";
        }
    }

    /** The user agent with the SDK version, worked out on first use. */
    public final String resolve(Context context, String version) {
        initialize(context, version);
        return this.userAgent;
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    // Opens the page in the browser.
    public static void openUrl(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
