package garteto.ads;

import android.content.Context;

import java.io.File;

/** Hands the HTTP queue's DiskCache its folder, "admob_volley" in the app's cache folder, when first asked. */
public final class ContextCache {
    public final Context context;
    public File dir;

    public ContextCache(Context context) {
        this.context = context;
    }

    public final File get() {
        if (this.dir == null) {
            this.dir = new File(this.context.getCacheDir(), "admob_volley");
        }
        return this.dir;
    }
}
