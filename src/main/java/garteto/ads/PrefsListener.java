package garteto.ads;

import android.content.SharedPreferences;

/**
 * Callback receiving shared preferences together with two strings.
 */
public interface PrefsListener {

    void onPrefsChanged(SharedPreferences prefs, String key, String value);

}
