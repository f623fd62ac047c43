/*
 * Stand-in for com.innovattic:range-seek-bar's RangeSeekBar (not served by the registry), with only
 * what AudioListActivity calls: a bar from 0 to max with two thumbs kept at least minRange apart,
 * dragged by touch, and a change listener.
 */
package com.innovattic.rangeseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    public interface SeekBarChangeListener {
        default void onStartedSeeking() {
        }

        default void onStoppedSeeking() {
        }

        default void onValueChanged(int minThumbValue, int maxThumbValue) {
        }
    }

    int max = 100, minRange = 1, minThumbValue = 0, maxThumbValue = 100;
    boolean draggingMin;
    SeekBarChangeListener listener;
    final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG), range = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Colors are fixed and the layout's attributes are ignored; the library reads max,
        // minRange and track colors from them.
        track.setColor(0xFFBDBDBD);
        range.setColor(0xFF1565C0);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setMinRange(int minRange) {
        this.minRange = minRange;
    }

    public int getMinThumbValue() {
        return minThumbValue;
    }

    public int getMaxThumbValue() {
        return maxThumbValue;
    }

    public void setMinThumbValue(int value) {
        minThumbValue = Math.max(0, Math.min(value, maxThumbValue - minRange));
        changed();
    }

    public void setMaxThumbValue(int value) {
        maxThumbValue = Math.min(max, Math.max(value, minThumbValue + minRange));
        changed();
    }

    public void setSeekBarChangeListener(SeekBarChangeListener listener) {
        this.listener = listener;
    }

    void changed() {
        invalidate();
        if (listener != null) listener.onValueChanged(minThumbValue, maxThumbValue);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f, width = getWidth();
        canvas.drawRect(0, y - 4, width, y + 4, track);
        float left = width * minThumbValue / Math.max(1, max), right = width * maxThumbValue / Math.max(1, max);
        canvas.drawRect(left, y - 4, right, y + 4, range);
        canvas.drawCircle(left, y, 16, range);
        canvas.drawCircle(right, y, 16, range);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int value = (int) (event.getX() / Math.max(1, getWidth()) * max);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingMin = Math.abs(value - minThumbValue) < Math.abs(value - maxThumbValue);
                if (listener != null) listener.onStartedSeeking();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (draggingMin) setMinThumbValue(value);
                else setMaxThumbValue(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onStoppedSeeking();
                return true;
        }
        return false;
    }
}
