/*
 * Keeps an ordered list of stickers, each placed by its own matrix, and draws them in list order
 * so later ones lie on top. addSticker sizes and places a new sticker and makes it current. A
 * touch picks the topmost sticker under the finger, each move translates its matrix, and a lift
 * with no movement past the touch slop hands it to the edit listener. onDraw adds a border around
 * the current sticker, while createBitmap draws the same list without it at the view's size, so it
 * needs a laid-out view: Bitmap.createBitmap throws for a width or height of zero.
 */
package valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

import garteto.sticker.Sticker;

/**
 * Transparent layer over the video that holds the text stickers. A sticker is dragged to move it
 * and tapped to edit it; createBitmap draws the stickers alone at the layer's size.
 */
public class StickerView extends View {

    /** Called when the user taps a sticker to edit it. */
    public interface StickerEditListener {
        void onEditSticker(Sticker sticker);
    }

    /**
     * Draw order: the last sticker is drawn on top and is also the first one hit-tested.
     */
    public List<Sticker> stickers = new ArrayList<>();
    /**
     * Set by addSticker and by every touch that lands on a sticker; drags, taps and the border all
     * act on it.
     */
    public Sticker currentSticker;
    public boolean showBorder = true;
    public boolean showIcons = false;
    public StickerEditListener stickerListener;

    public Paint borderPaint = new Paint();
    /**
     * downX and downY hold where the gesture began, for the slop test; lastX and lastY hold the
     * previous event, so each move translates by the step since then.
     */
    public float downX, downY, lastX, lastY;
    public boolean moved;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        borderPaint.setColor(0xFFFFFFFF);
        setFocusable(true);
    }

    /** Position 1 puts the sticker in the centre, scaled to at most half the layer. */
    public void addSticker(Sticker sticker, int position) {
        // The fit ratio is halved, then capped at 1 so small stickers keep their size. Example: a
        // 400x200 sticker on a 1000x600 layer gives min(2.5, 3) / 2 = 1.25, capped to 1; on a
        // 600x300 layer it gives min(1.5, 1.5) / 2 = 0.75.
        float scale = Math.min(1f, Math.min(getWidth() / (float) sticker.getWidth(), getHeight() / (float) sticker.getHeight()) / 2f);
        sticker.matrix.reset();
        sticker.matrix.postScale(scale, scale);
        if (position == 1) {
            // The centring offset uses the scaled size; any other position leaves the sticker at
            // the layer's top-left corner.
            sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2f, (getHeight() - sticker.getHeight() * scale) / 2f);
        }
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
    }

    public int getStickerCount() {
        return stickers.size();
    }

    /** The stickers alone, without border, on a transparent bitmap the size of this layer. */
    public Bitmap createBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (showBorder && currentSticker != null) {
            // The sticker's own size mapped through its matrix gives its box on screen, so the
            // border follows every move and scale.
            RectF bounds = new RectF(0, 0, currentSticker.getWidth(), currentSticker.getHeight());
            currentSticker.matrix.mapRect(bounds);
            canvas.drawRect(bounds, borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Touches off every sticker go on to the video below.
                Sticker hit = null;
                // Searched from the end so that, where stickers overlap, the one drawn on top
                // wins.
                for (int i = stickers.size() - 1; i >= 0 && hit == null; i--) {
                    if (stickers.get(i).contains(x, y)) {
                        hit = stickers.get(i);
                    }
                }
                if (hit == null) {
                    // Returning false declines the whole gesture, so its later events are not
                    // delivered here.
                    return false;
                }
                currentSticker = hit;
                downX = lastX = x;
                downY = lastY = y;
                moved = false;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentSticker != null) {
                    // The matrix takes only the step since the previous event, not the distance
                    // from the down point.
                    currentSticker.matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                    // Once the finger has gone beyond the slop from the down point, moved stays
                    // true even if it comes back, so that gesture can no longer count as a tap.
                    moved = moved || Math.abs(x - downX) > slop || Math.abs(y - downY) > slop;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Only a tap that stayed within the slop opens the editor.
                if (!moved && currentSticker != null && stickerListener != null) {
                    stickerListener.onEditSticker(currentSticker);
                }
                return true;
            default:
                // Other actions, such as cancel or a second pointer, are consumed with no effect.
                return true;
        }
    }
}
