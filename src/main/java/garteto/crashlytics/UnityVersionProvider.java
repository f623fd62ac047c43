package garteto.crashlytics;

import android.content.Context;
import android.util.Log;

import garteto.logging.EventLog;

/**
 * Provides the Unity version of the running application.
 * The Unity version is read from a string resource.
 */
public class UnityVersionProvider {

    /**
     * Resource name of the Unity version string.
     */
    private static final String RES_ID_UNITY_VERSION = "com.google.firebase.crashlytics.unity_version";

    public final Context context;
    public boolean resolved = false;
    public String unityVersion;

    public UnityVersionProvider(Context context) {
        this.context = context;
    }

    /**
     * @return the current Unity version, or null if it can't be found in the resources.
     */
    public String getUnityVersion() {
        if (!resolved) {
            Context context = this.context;
            final int unityResId = context.getResources().getIdentifier(
                    RES_ID_UNITY_VERSION, "string", context.getPackageName());
            String result;
            if (unityResId != 0) {
                result = context.getResources().getString(unityResId);
                EventLog.instance.canLog(Log.VERBOSE);
            } else {
                result = null;
            }
            unityVersion = result;
            resolved = true;
        }
        String currentUnityVersion = unityVersion;
        if (currentUnityVersion != null) {
            return currentUnityVersion;
        }
        return null;
    }
}
