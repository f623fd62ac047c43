package garteto.measurement;

import android.net.Uri;

/** The Phenotype content URI of a flag package's configuration. */
public final class FlagFactory {
    public static Uri forPackage(String packageName) {
        return Uri.parse("content://com.google.android.gms.phenotype/" + Uri.encode(packageName));
    }
}
