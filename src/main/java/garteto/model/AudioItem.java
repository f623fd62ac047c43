package garteto.model;

import android.net.Uri;

/** One audio row from MediaStore, as AudioFileLoader fills it, plus the list's UI state. */
public class AudioItem {
    public Uri uri;
    public String displayName;
    public String title;
    /** Formatted DATE_MODIFIED. */
    public String dateModified;
    /** Formatted duration. */
    public String duration;
    public long size;
    public String path;
    public String dataPath;
    /** Row chosen in a list. */
    public boolean selected;
    /** Row whose audio is playing. */
    public boolean playing;
}
