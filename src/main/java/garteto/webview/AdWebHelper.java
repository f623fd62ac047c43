package garteto.webview;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import garteto.ads.AppDefaults;
import garteto.ads.ValueStore;
import garteto.core.ServiceContainer;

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

    /** A new random id (a UUID string), e.g. for a JS engine call awaiting its answer. */
    public static String generateId() {
        return java.util.UUID.randomUUID().toString();
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /** Whether the device has a connected network. */
    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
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

    /**
     * Pings the URL off the calling thread, with the user agent that carries the SDK version.
     */
    public static void reportError(Context context, String version, String url) {
        String userAgent = ServiceContainer.instance.sessionManager.resolve(context, version);
        AppDefaults.executor.execute(() -> new ValueStore(userAgent).write(url));
    }

    // The query parameters of a gmsg URI, by name.
    public static Map<String, String> processUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        HashMap<String, String> params = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            if (!TextUtils.isEmpty(name)) {
                params.put(name, uri.getQueryParameter(name));
            }
        }
        return params;
    }

    /**
     * True unless this process is in the foreground with the screen on and unlocked.
     */
    public static boolean isInBackground(Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            if (activityManager == null || keyguardManager == null) {
                return false;
            }
            List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
            if (processes == null) {
                return false;
            }
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == Process.myPid()) {
                    if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && !keyguardManager.isKeyguardLocked()) {
                        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                        if (powerManager != null && powerManager.isInteractive()) {
                            return false;
                        }
                    }
                    return true;
                }
            }
            return false;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * An app that names an integration manager in its manifest but gives no valid
     * com.google.android.gms.ads.APPLICATION_ID must pass the app ID with each request.
     */
    public static boolean isAppIdRequired(Context context) {
        Bundle metaData;
        try {
            metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return false;
        }
        if (metaData == null) {
            return false;
        }
        String integrationManager = metaData.getString("com.google.android.gms.ads.INTEGRATION_MANAGER");
        String appId = metaData.getString("com.google.android.gms.ads.APPLICATION_ID");
        boolean validAppId = appId != null && (appId.matches("^ca-app-pub-[0-9]{16}~[0-9]{10}$") || appId.matches("^/\\d+~.+$"));
        return !validAppId && !TextUtils.isEmpty(integrationManager);
    }

    /**
     * The bundle as JSON: a nested bundle becomes a nested object, maps, collections and arrays
     * become JSON as in toJson; null values are left out.
     */
    public final JSONObject buildSignals(Bundle bundle) throws JSONException {
        JSONObject json = new JSONObject();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            json.put(key, value instanceof Bundle ? buildSignals((Bundle) value) : value == null ? null : JSONObject.wrap(value));
        }
        return json;
    }

    /**
     * Map values that are maps, collections or arrays become nested JSON; keys must be strings.
     */
    public final JSONObject toJson(Map<?, ?> map) throws JSONException {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                json.put((String) entry.getKey(), JSONObject.wrap(entry.getValue()));
            }
        } catch (ClassCastException e) {
            throw new JSONException("Could not convert map to JSON: " + e.getMessage());
        }
        return json;
    }

    /**
     * Whether the view can be seen: visible and shown, the screen on, and the device unlocked
     * (or the user present, or the view's activity shown over the lock screen).
     */
    public static boolean isViewVisible(View view, PowerManager powerManager, KeyguardManager keyguardManager) {
        boolean unlocked = ServiceContainer.instance.sessionManager.userPresent || keyguardManager == null
                || !keyguardManager.isKeyguardLocked() || showsWhenLocked(view);
        if (view.getVisibility() != View.VISIBLE || !view.isShown() || !unlocked) {
            return false;
        }
        return powerManager == null || powerManager.isInteractive();
    }

    // Whether the view's activity asks to be shown over the lock screen.
    private static boolean showsWhenLocked(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return false;
        }
        Window window = ((Activity) context).getWindow();
        return window != null && (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) != 0;
    }
}
