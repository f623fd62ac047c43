package garteto.ads;

import android.widget.ImageView;

/**
 * Told the scale type a native ad's media view should give its image.
 */
public interface ImageScaleTypeSetter {
    void setScaleType(ImageView.ScaleType scaleType);
}
