package garteto.crashlytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import garteto.firebase.AppInstance;
import garteto.tasks.TaskCompletionSource;

/**
 * Crashlytics data-collection arbiter. The collection flag comes from the Crashlytics prefs, else
 * from the manifest meta-data, else from the Firebase app's data-collection default.
 * crashlyticsDataCollectionEnabled is null while the flag is not set; setInManifest tells whether
 * it came from the manifest; dataCollectionEnabledTask is completed while collection is on,
 * taskResolved tells whether it is, and taskLock guards both.
 */
public class DataCollectionArbiter {
    public final SharedPreferences sharedPreferences;
    public final AppInstance firebaseApp;
    public boolean setInManifest;
    public Boolean crashlyticsDataCollectionEnabled;
    public final Object taskLock = new Object();
    public TaskCompletionSource<Void> dataCollectionEnabledTask = new TaskCompletionSource<>();
    public boolean taskResolved;

    public DataCollectionArbiter(AppInstance app) {
        this.firebaseApp = app;
        this.sharedPreferences = app.context.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE);
        Boolean enabled = null;
        if (sharedPreferences.contains("firebase_crashlytics_collection_enabled")) {
            setInManifest = false;
            enabled = sharedPreferences.getBoolean("firebase_crashlytics_collection_enabled", true);
        }
        if (enabled == null) {
            enabled = getDataCollectionValueFromManifest(app.context);
        }
        this.crashlyticsDataCollectionEnabled = enabled;
        synchronized (taskLock) {
            if (isAutomaticDataCollectionEnabled()) {
                dataCollectionEnabledTask.trySetResult(null);
                taskResolved = true;
            }
        }
    }

    /**
     * The flag from the manifest meta-data, or null when the manifest does not set it.
     */
    public final Boolean getDataCollectionValueFromManifest(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo info = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.containsKey("firebase_crashlytics_collection_enabled")) {
                setInManifest = true;
                return info.metaData.getBoolean("firebase_crashlytics_collection_enabled");
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        setInManifest = false;
        return null;
    }

    /**
     * Whether Crashlytics collects data automatically.
     */
    public synchronized boolean isAutomaticDataCollectionEnabled() {
        return crashlyticsDataCollectionEnabled != null ? crashlyticsDataCollectionEnabled : firebaseApp.isDataCollectionDefaultEnabled();
    }
}
