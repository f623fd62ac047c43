/*
 * Builds a rounded, tinted, outlined background with a ripple from fields a caller sets
 * beforehand. buildDrawable stacks a white fill and a transparent stroke layer, insets them, and
 * adds a separate white shape of the same radius. It passes the inset layers, that shape and the
 * ripple colours to ShapeDrawableState. It keeps the fill layer so applyTint can re-tint it later.
 */
package garteto.shape;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;

import garteto.color.ColorUtil;

public class ShapeBuilder {
  public final Paint paint;
  public final Rect bounds = new Rect();
  public final RectF rect = new RectF();
  public final ShapeHost host;
  public boolean enabled = false;
  public int cornerRadius;
  public int insetLeft;
  public int insetTop;
  public int insetRight;
  public int insetBottom;
  public ColorStateList rippleColor;
  public GradientDrawable fillDrawable;
  public ColorStateList tintList;
  public PorterDuff.Mode tintMode;
  public GradientDrawable strokeDrawable;
  public int strokeWidth;
  public ColorStateList strokeColor;
  public GradientDrawable shadowDrawable;

  public ShapeBuilder(final ShapeHost host) {
    this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    this.host = host;
  }

  /**
   * Each call replaces all three stored GradientDrawables, so references held from an earlier call
   * no longer follow later tints.
   */
  @TargetApi(21)
  public final Drawable buildDrawable() {
    fillDrawable = new GradientDrawable();
    // The tiny offset keeps the radius above zero even when cornerRadius is 0.
    fillDrawable.setCornerRadius(cornerRadius + 0.00001F);
    fillDrawable.setColor(Color.WHITE);
    this.applyTint();

    strokeDrawable = new GradientDrawable();
    strokeDrawable.setCornerRadius(cornerRadius + 0.00001F);
    // The transparent body leaves only the outline from strokeWidth and strokeColor drawn over the
    // fill.
    strokeDrawable.setColor(Color.TRANSPARENT);
    strokeDrawable.setStroke(strokeWidth, strokeColor);

    final LayerDrawable drawable = new LayerDrawable(new Drawable[]{fillDrawable, strokeDrawable});
    final InsetDrawable insetDrawable = new InsetDrawable(drawable, insetLeft, insetTop, insetRight, insetBottom);
    shadowDrawable = new GradientDrawable();
    shadowDrawable.setCornerRadius(cornerRadius + 0.00001F);
    shadowDrawable.setColor(Color.WHITE);
    return new ShapeDrawableState(ColorUtil.toStateList(this.rippleColor), insetDrawable, shadowDrawable);
  }

  /**
   * Does nothing before buildDrawable creates the fill, and a null tintMode keeps the drawable's
   * current mode.
   */
  public final void applyTint() {
    if (fillDrawable != null) {
      fillDrawable.setTintList(tintList);

      if (tintMode != null) {
        fillDrawable.setTintMode(tintMode);
      }
    }
  }
}
