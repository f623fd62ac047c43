/*
 * Holds the settings for a group of flags read from a Uri and creates typed flag objects that are
 * given this holder.
 */
package garteto.measurement;

import android.content.Context;
import android.net.Uri;

import javax.annotation.Nullable;

/**
 * Flags backed by {@link Uri}.
 */
public final class UriFlags {
    public final Uri uri;
    public final String folder;
    public final String suffix;
    /**
     * Always null, because no constructor sets it.
     */
    public final String prefix = null;
    public final boolean debugEnabled;
    public final boolean cacheEnabled;
    public final boolean localOnly;
    public final boolean skipValidation;

    @Nullable
    public final Converter<Context, Boolean> contextFilter;

    /**
     * Only the Uri can be chosen; folder and suffix are empty, all four booleans are false, and
     * there is no context filter.
     */
    public UriFlags(Uri uri) {
        this.uri = uri;
        this.folder = "";
        this.suffix = "";
        this.debugEnabled = false;
        this.cacheEnabled = false;
        this.localOnly = false;
        this.skipValidation = false;
        this.contextFilter = null;
    }

    /**
     * Passing this lets the flag read its Uri and settings; def is the default value.
     */
    public final FlagValue<Boolean> newBooleanFlag(String id, boolean def) {
        return new BooleanFlag(this, id, def);
    }

    public final FlagValue<Long> newLongFlag(String id, long def) {
        return new LongFlag(this, id, def);
    }
}
