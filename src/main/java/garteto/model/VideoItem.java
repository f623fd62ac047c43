package garteto.model;

import android.net.Uri;

/** One video (or GIF) row from MediaStore, as the loaders in garteto.audioload fill it. */
public class VideoItem {
    public Uri uri;
    public String displayName;
    public String title;
    public String width;
    public String height;
    public String resolution;
    /** Formatted DATE_MODIFIED. */
    public String dateModified;
    /** Formatted duration. */
    public String duration;
    public long size;
    /** Full DATA path, or the RELATIVE_PATH folder from API 29 (see VideoQueryTask). */
    public String path;
    public String dataPath;

    public String getName() {
        return displayName;
    }

    public String getPath() {
        return path;
    }

    public String getDate() {
        return dateModified;
    }

    public long getSize() {
        return size;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public String getResolution() {
        return resolution;
    }
}
