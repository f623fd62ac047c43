package garteto.color;

import android.content.res.ColorStateList;

import com.google.android.material.ripple.RippleUtils;

/**
 * Ripple colours for the framework RippleDrawable, handed on to Material's ripple helper.
 */
public final class ColorUtil {
    public static ColorStateList toStateList(ColorStateList rippleColor) {
        return RippleUtils.convertToRippleDrawableColor(rippleColor);
    }
}
