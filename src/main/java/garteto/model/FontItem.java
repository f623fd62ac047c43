package garteto.model;

import android.graphics.Typeface;

/** A font offered by the text sticker editor. */
public class FontItem {
    public Typeface typeface;
}
