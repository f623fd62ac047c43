package garteto.util;

import android.content.Context;
import android.content.res.Resources;

/** Reads the app's string resources (google_app_id ...) by name. */
public final class ResourceUtils {
    /** The package that holds the app's resources: the app's own package. */
    public static String getDefaultAppIdFor(Context context) {
        return context.getPackageName();
    }

    /** The string named name in package, or null when there is none. */
    public static String getStringResource(String name, Resources resources, String packageName) {
        int id = resources.getIdentifier(name, "string", packageName);
        if (id == 0) {
            return null;
        }
        try {
            return resources.getString(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
