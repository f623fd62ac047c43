package garteto.ads;

import android.content.Context;
import android.net.Uri;

import garteto.util.Preconditions;

/**
 * Click URL handling of the signal generator.
 */
public class ClickHandler {
    public Context context;
    public ServiceHolder signals;

    public static void handleException(Exception e) {
        Preconditions.logError("", e);
    }

    /**
     * Adds key=value to the URL. When the URL carries an adurl parameter, the new parameter goes in
     * front of it, so adurl stays last.
     */
    public static Uri appendParam(Uri uri, String key, String value) {
        String url = uri.toString();
        int index = url.indexOf("&adurl=");
        if (index == -1) {
            index = url.indexOf("?adurl=");
        }
        if (index == -1) {
            return uri.buildUpon().appendQueryParameter(key, value).build();
        }
        int start = index + 1;
        return Uri.parse(url.substring(0, start) + key + "=" + value + "&" + url.substring(start));
    }
}
