/*
 * Decides once, in the constructor, whether data collection starts enabled, and exposes that flag
 * through public fields along with the preferences and context it used. The suffix chooses the
 * preference store, and a flag saved there takes priority over one read from the app's manifest
 * meta-data.
 */
package garteto.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import garteto.events.EventMarker;

public class DataCollectionPreferences {
    public final SharedPreferences preferences;
    public boolean dataCollectionEnabled;
    public final Context context;

    public DataCollectionPreferences(final Context context, final String suffix, final EventMarker eventMarker) {
        Context storageContext = context;
        // On API 24 and above, the device-protected storage context is used for storage and the package
        // lookup. Older versions use the given context as is.
        if (Build.VERSION.SDK_INT >= 24) {
            storageContext = ContextCompat.createDeviceProtectedStorageContext(context);
        }
        this.context = storageContext;
        // Each suffix gets its own preferences file behind the fixed prefix; mode 0 is
        // Context.MODE_PRIVATE.
        this.preferences = this.context.getSharedPreferences("com.google.firebase.common.prefs:" + suffix, 0);
        boolean dataCollectionEnabled;
        // a stored value wins over the manifest meta-data, which wins over the default of true
        if (this.preferences.contains("firebase_data_collection_default_enabled")) {
            // The true default passed here never applies, since contains() has already confirmed
            // the key exists.
            dataCollectionEnabled = this.preferences.getBoolean("firebase_data_collection_default_enabled", true);
        }
        else {
            dataCollectionEnabled = true;
            // If the package lookup throws NameNotFoundException, the empty catch leaves the value
            // at true.
            try {
                final PackageManager packageManager = this.context.getPackageManager();
                if (packageManager != null) {
                    // Flag 128 is PackageManager.GET_META_DATA; without it metaData would not be
                    // filled in.
                    final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(this.context.getPackageName(), 128);
                    if (applicationInfo != null && applicationInfo.metaData != null && applicationInfo.metaData.containsKey("firebase_data_collection_default_enabled")) {
                        dataCollectionEnabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                    }
                }
            }
            catch (PackageManager.NameNotFoundException ex) {}
        }
        // Nothing in this class updates the field after construction.
        this.dataCollectionEnabled = dataCollectionEnabled;
    }
}
