/*
 * Sets up process-wide static state when the application starts: storage paths, the shared
 * preferences file with one shared editor, a weak self-reference for AdStateHolder, Firebase and
 * its analytics instance, and Crashlytics collection, switched on by writing the data collection
 * arbiter's fields directly. It then registers lifecycle callbacks whose only action resets
 * OutputFolderActivity.selectedTab to 0 whenever any activity is destroyed. The static fields stay
 * null until onCreate has run.
 */
package valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.lang.ref.WeakReference;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.OutputFolderActivity;

import garteto.crashlytics.CrashlyticsCore;
import garteto.crashlytics.DataCollectionArbiter;
import garteto.crashlytics.FirebaseCrashlytics;
import garteto.state.AdStateHolder;
import garteto.firebase.AppInstance;
import garteto.tasks.TaskCompletionSource;

public class App extends Application {

    public static File externalFilesDir;
    public static String externalCachePath;
    public static FirebaseAnalytics analytics;

    public static SharedPreferences preferences;
    public static SharedPreferences.Editor preferencesEditor;

    /**
     * Reads the stored count, or 0 when the key is absent; onCreate must have filled preferences
     * first.
     */
    public static long getCompletedTaskCount() {
        return preferences.getLong("NumberOfCompleteTask", 0L);
    }

    static {
        // Runs once when the class loads, before onCreate, so AppCompat can inflate vector
        // drawables from resources on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

    }

    @SuppressLint("CommitPrefEdits")
    @Override
    public void onCreate() {
        super.onCreate();
        externalFilesDir = getExternalFilesDir(null);
        File externalCacheDir = getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable, and in that case
        // the internal cache directory is used.
        externalCachePath = (externalCacheDir != null ? externalCacheDir : getCacheDir()).getPath();
        getApplicationContext();
        // The single editor is shared through the static field.
        preferencesEditor = (preferences = getSharedPreferences("videotomp3Preferences", MODE_PRIVATE)).edit();
        AdStateHolder.applicationRef = new WeakReference<>(this);
        // Firebase must be initialised before getInstance below, which returns the component
        // container that Crashlytics is read from.
        AppInstance.initializeApp(getApplicationContext());
        analytics = FirebaseAnalytics.getInstance(this);
        AppInstance instance = AppInstance.getInstance();
        instance.checkNotDeleted();
        FirebaseCrashlytics crashlytics = instance.components.get(FirebaseCrashlytics.class);
        if (crashlytics == null) {
            // A missing Crashlytics component stops application start-up with this exception.
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        } else {
            // Turns Crashlytics collection on and stores the setting.
            CrashlyticsCore core = crashlytics.core;
            // enabled is the constant TRUE, so the manifest flag is cleared, collection is set to
            // true and the preference key is stored as true; the manifest lookup and key removal
            // branches are not taken.
            Boolean enabled = Boolean.TRUE;
            DataCollectionArbiter arbiter = core.dataCollectionArbiter;
            synchronized (arbiter) {
                if (enabled != null) {
                    arbiter.setInManifest = false;
                }
                Boolean collectionEnabled;
                if (enabled != null) {
                    collectionEnabled = enabled;
                } else {
                    AppInstance app = arbiter.firebaseApp;
                    app.checkNotDeleted();
                    collectionEnabled = arbiter.getDataCollectionValueFromManifest(app.context);
                }
                arbiter.crashlyticsDataCollectionEnabled = collectionEnabled;
                SharedPreferences.Editor editor = arbiter.sharedPreferences.edit();
                if (enabled != null) {
                    editor.putBoolean("firebase_crashlytics_collection_enabled", true);
                } else {
                    editor.remove("firebase_crashlytics_collection_enabled");
                }
                // commit writes synchronously on the calling thread, so the setting is on disk
                // before the task state is updated.
                editor.commit();
                synchronized (arbiter.taskLock) {
                    // Under taskLock, an enabled arbiter completes its pending task once, with
                    // taskResolved preventing a second completion; a disabled one replaces an
                    // already completed task with a fresh unresolved source.
                    if (arbiter.isAutomaticDataCollectionEnabled()) {
                        if (!arbiter.taskResolved) {
                            arbiter.dataCollectionEnabledTask.trySetResult(null);
                            arbiter.taskResolved = true;
                        }
                    } else if (arbiter.taskResolved) {
                        arbiter.dataCollectionEnabledTask = new TaskCompletionSource<>();
                        arbiter.taskResolved = false;
                    }
                }
            }
            registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                }

                @Override
                public void onActivityStarted(Activity activity) {

                }

                @Override
                public void onActivityResumed(Activity activity) {

                }

                @Override
                public void onActivityPaused(Activity activity) {

                }

                @Override
                public void onActivityStopped(Activity activity) {

                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    // Runs for every destroyed activity, including one recreated on a
                    // configuration change, so the tab selection does not survive it.
                    OutputFolderActivity.selectedTab = 0;
                }
            });
        }
    }
}
