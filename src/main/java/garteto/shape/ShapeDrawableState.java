package garteto.shape;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;

/**
 * The button background ShapeBuilder returns: a ripple over the inset fill and stroke layers,
 * bounded by the mask shape.
 */
public class ShapeDrawableState extends RippleDrawable {
    public ShapeDrawableState(ColorStateList color, InsetDrawable content, Drawable mask) {
        super(color, content, mask);
    }
}
