/*
 * Keeps a text sticker's text and style settings and turns them into a StaticLayout that supplies
 * the size and drawing the Sticker contract asks for. updateLayout must run before getWidth,
 * getHeight or drawContent, since staticLayout starts null and is rebuilt only there, after text
 * or textPaint change.
 */
package garteto.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

import androidx.core.graphics.ColorUtils;

/**
 * A text sticker: the text and its style as the editor set them, drawn with textPaint over an
 * optional background box.
 */
public class StickerData extends Sticker {
    public Context context;
    public String text;
    public TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public StaticLayout staticLayout;
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    public float textSize;
    public Typeface typeface;
    public int textColor;
    public int textColorPos;
    /** 0 to 255. */
    public int textAlpha;
    public float letterSpacing;
    public int fontPos;
    public int bgColor;
    public int bgPosition;
    public int bgProgress;
    /** 0 to 255. */
    public float bgAlpha;
    public int shadowColor;
    public int shadowColorPos;
    public int shadowX;
    public int shadowY;
    public float shadowRadius;

    public StickerData(Context context) {
        this.context = context;
    }

    /** Converts a size in sp to pixels. */
    public float toPixelSize(float sp) {
        // applyDimension scales sp by the display's scaled density, so 16 sp becomes 32 px at a
        // scaled density of 2.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /** Lays the text out again with the current paint. */
    public void updateLayout() {
        int width = (int) Math.ceil(StaticLayout.getDesiredWidth(text, textPaint));
        // The width is the widest line rounded up, so no line wraps, and it is kept at least 1 px
        // so empty text still gets a layout.
        staticLayout = new StaticLayout(text, textPaint, Math.max(width, 1), alignment, 1.0f, 0.0f, false);
    }

    @Override
    public int getWidth() {
        return staticLayout.getWidth();
    }

    @Override
    public int getHeight() {
        return staticLayout.getHeight();
    }

    @Override
    public void drawContent(Canvas canvas) {
        if (bgAlpha > 0) {
            Paint bgPaint = new Paint();
            // The cast truncates, so bgAlpha 127.9 becomes alpha 127; the box is drawn before the
            // text so the text stays on top.
            bgPaint.setColor(ColorUtils.setAlphaComponent(bgColor, (int) bgAlpha));
            canvas.drawRect(0, 0, getWidth(), getHeight(), bgPaint);
        }
        staticLayout.draw(canvas);
    }
}
