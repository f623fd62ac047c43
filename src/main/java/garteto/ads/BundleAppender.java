/*
 * Consumer that copies a stored extras Bundle into whatever Bundle it is given.
 */
package garteto.ads;

import android.os.Bundle;

public final class BundleAppender implements Consumer {
    public final Bundle extras;

    public BundleAppender(Bundle bundle) {
        this.extras = bundle;
    }

    @Override
    public final void accept(Object obj) {
        Bundle bundle = (Bundle) obj;
        Bundle extras = this.extras;
        // Null extras leave the target unchanged; otherwise putAll overwrites any keys the target
        // already holds.
        if (extras != null) {
            bundle.putAll(extras);
        }
    }
}
