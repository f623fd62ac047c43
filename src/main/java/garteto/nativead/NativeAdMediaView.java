/*
 * A deprecated FrameLayout that stores the last media content and image scale type set on it. Each
 * setter forwards its value at once to the matching listener if one is attached. The has flags
 * record that a setter ran at least once, so a stored null can be told apart from a value that was
 * never set. The listeners are plain public fields, and attaching one later does not replay the
 * values stored earlier.
 */
package garteto.nativead;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import garteto.formats.MediaContent;
import garteto.ads.ClickListenerRegistrar;
import garteto.ads.ImageScaleTypeSetter;

@Deprecated
public class NativeAdMediaView extends FrameLayout {
    public MediaContent mediaContent;
    public boolean hasMediaContent;
    public ClickListenerRegistrar mediaContentListener;
    public ImageView.ScaleType imageScaleType;
    public boolean hasImageScaleType;
    public ImageScaleTypeSetter imageScaleTypeListener;

    public NativeAdMediaView(Context context) {
        super(context);
    }

    public void setImageScaleType(ImageView.ScaleType imageScaleType) {
        this.hasImageScaleType = true;
        this.imageScaleType = imageScaleType;
        ImageScaleTypeSetter imageScaleTypeSetter = this.imageScaleTypeListener;
        if (imageScaleTypeSetter != null) {
            imageScaleTypeSetter.setScaleType(imageScaleType);
        }
    }

    public void setMediaContent(MediaContent mediaContent) {
        this.hasMediaContent = true;
        this.mediaContent = mediaContent;
        ClickListenerRegistrar clickListenerRegistrar = this.mediaContentListener;
        if (clickListenerRegistrar != null) {
            clickListenerRegistrar.register(mediaContent);
        }
    }
}
