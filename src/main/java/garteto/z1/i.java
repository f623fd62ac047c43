package garteto.z1;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import garteto.firebase.AppInstance;
import garteto.tasks.TaskCompletionSource;

/**
 * Crashlytics data-collection arbiter. The collection flag comes from the Crashlytics prefs, else
 * from the manifest meta-data, else from the Firebase app's data-collection default.
 * Fields: do__2 the prefs, if__2 the app, else_ the flag (null: not set), case_ whether the flag
 * came from the manifest, new_ the task completed while collection is on, try_ whether new_ is
 * completed, for_ the lock over new_ and try_.
 */
public class i {
    public final SharedPreferences do__2;
    public final AppInstance if__2;
    public boolean case_;
    public Boolean else_;
    public final Object for_ = new Object();
    public TaskCompletionSource<Void> new_ = new TaskCompletionSource<>();
    public boolean try_;

    public i(AppInstance app) {
        this.if__2 = app;
        this.do__2 = app.context.getSharedPreferences("com.google.firebase.crashlytics", 0);
        Boolean enabled = null;
        if (do__2.contains("firebase_crashlytics_collection_enabled")) {
            case_ = false;
            enabled = do__2.getBoolean("firebase_crashlytics_collection_enabled", true);
        }
        if (enabled == null) {
            enabled = do__2(app.context);
        }
        this.else_ = enabled;
        synchronized (for_) {
            if (if__2()) {
                new_.trySetResult(null);
                try_ = true;
            }
        }
    }

    /**
     * The flag from the manifest meta-data, or null when the manifest does not set it.
     */
    public final Boolean do__2(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // 128 is PackageManager.GET_META_DATA.
            ApplicationInfo info = packageManager.getApplicationInfo(context.getPackageName(), 128);
            if (info.metaData != null && info.metaData.containsKey("firebase_crashlytics_collection_enabled")) {
                case_ = true;
                return info.metaData.getBoolean("firebase_crashlytics_collection_enabled");
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        case_ = false;
        return null;
    }

    /**
     * Whether Crashlytics collects data automatically.
     */
    public synchronized boolean if__2() {
        return else_ != null ? else_ : if__2.isDataCollectionDefaultEnabled();
    }
}
