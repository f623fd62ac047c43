/*
 * Consumer that stores a fixed Bundle under "shared_pref" in the target Bundle, replacing any
 * value already under that key.
 */
package garteto.ads;

import android.os.Bundle;

public final class SharedPrefsAppender implements Consumer {
    public final Bundle sharedPrefs;

    public SharedPrefsAppender(Bundle bundle) {
        this.sharedPrefs = bundle;
    }

    @Override
    public final void accept(Object obj) {
        Bundle bundle = this.sharedPrefs;
        ((Bundle) obj).putBundle("shared_pref", bundle);
    }
}
