/*
 * A two-handle range selector that shades the area outside the handles, draws thin bars above and
 * below the selection, and reports the chosen span to an OnRangeSeekBarChangeListener. Each handle
 * has two positions. normalizedMin and normalizedMax are fractions of the view width, used for
 * drawing. minTime and maxTime are fractions of rangeMin..rangeMax, used by getSelectedMinValue
 * and getSelectedMaxValue. A touch goes from onTouchEvent to updateThumbFromEvent to pixelToValue.
 * pixelToValue keeps thumbSpan pixels between the handles, writes minTime or maxTime, and returns
 * the fraction that the normalized setter stores.
 */
package garteto.trimmer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;

import garteto.state.AdStateHolder;

public class TrimRangeSeekBar extends View {
    public static final String TAG = TrimRangeSeekBar.class.getSimpleName();
    /**
     * Y position in pixels where the handles and the top bar are drawn; it is fixed in the static
     * block below.
     */
    public static final int topOffset;
    public final Paint shadowPaint;
    /**
     * When true, onTouchEvent hands every event to View's default handling, so the handles cannot
     * be moved.
     */
    public boolean touchDown;
    public OnRangeSeekBarChangeListener listener;
    /**
     * Handle positions as fractions of the view width, which normalizedToPixel maps to pixels; the
     * setters keep 0 ≤ normalizedMin ≤ normalizedMax ≤ 1.
     */
    public double normalizedMin = 0d;
    public double normalizedMax = 1d;
    /**
     * Selected fractions of rangeMin..rangeMax that getSelectedMinValue and getSelectedMaxValue
     * read. Only pixelToValue and onRestoreInstanceState write them, so setSelectedMinValue and
     * setSelectedMaxValue move the drawn handles without changing these.
     */
    public double minTime = 0d;
    public double maxTime = 1d;
    public Paint bitmapPaint;
    /**
     * Smallest span the handles may enclose, in range units. pixelToValue turns it into thumbSpan
     * pixels, and onTouchEvent ignores touches when rangeMax is not above it.
     */
    public long minShootTime = 1000L;
    public Bitmap thumbLeft;
    public Bitmap thumbRight;
    public Bitmap thumbPressed;
    public int thumbWidth;
    public Paint rangePaint;
    public int thumbColor = getContext().getResources().getColor(R.color.trim_thumb);
    public float rangeTop = 0;
    /**
     * Minimum pixel gap between the handles, recomputed from minShootTime on each pixelToValue
     * call.
     */
    public double thumbSpan = 1;
    /**
     * Half the handle width, using integer division; for example, a 33 px handle gives 16.
     */
    public float touchTolerance;
    public float lastTouchX;
    public int touchSlop;
    public boolean isDragging;
    public boolean notifyWhileDragging = false;
    public int activePointerId = 255;
    public Thumb pressedThumb;
    public double rangeMin;
    public double rangeMax;
    /**
     * True when the latest pixelToValue call pulled a handle back to its limit; passed on to the
     * listener.
     */
    public boolean clamped;

    static {
        AdStateHolder.dpToPx(7);
        topOffset = AdStateHolder.dpToPx(10);
    }
    
    public void setTouchDown(boolean up) {
        touchDown = up;
    }
    
    public TrimRangeSeekBar(Context context, long rangeMin, long rangeMax) {
        super(context);
        this.rangeMin = rangeMin;
        this.rangeMax = rangeMax;
        setFocusable(true);
        setFocusableInTouchMode(true);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        // One handle bitmap, scaled to AdStateHolder.dpToPx(11) by dpToPx(50), serves as the left,
        // right and pressed image; thumbWidth and touchTolerance come from the scaled width.
        thumbLeft = BitmapFactory.decodeResource(getResources(), R.drawable.ic_video_thumb_handle);
        Bitmap thumb1 = thumbLeft;
        int w = thumb1.getWidth();
        int h = thumb1.getHeight();
        int w1 = AdStateHolder.dpToPx(11);
        int h1 = AdStateHolder.dpToPx(50);
        Matrix matrix = new Matrix();
        matrix.postScale(1f * w1 / w, 1f * h1 / h);
        Bitmap retVal = Bitmap.createBitmap(thumb1, 0, 0, w, h, matrix, true);
        
        thumbLeft = retVal;
        thumbRight = retVal;
        thumbPressed = retVal;
        thumbWidth = w1;
        touchTolerance = w1 / 2;
        
        int shadowColor = getContext().getResources().getColor(R.color.shadow_color);
        shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(shadowColor);
        bitmapPaint = new Paint((Paint.ANTI_ALIAS_FLAG));
        rangePaint = new Paint((Paint.ANTI_ALIAS_FLAG));
        rangePaint.setStyle(Paint.Style.FILL);
        rangePaint.setColor(thumbColor);
    }
    
    /**
     * Track length in pixels: the view width less one handle width on each side; for example,
     * width 1000 with 30 px handles gives 940.
     */
    private int getValueLength() {
        return getWidth() - (thumbWidth) * 2;
    }
    
    /**
     * Ignores multi-touch. An unknown pointer makes findPointerIndex return -1 and getX throw,
     * which ends the call. The fraction from pixelToValue goes through the matching setter, which
     * also clamps it against the other handle.
     */
    public final void updateThumbFromEvent(MotionEvent e) {
        if (e.getPointerCount() > 1) return;
        final int index = e.findPointerIndex(activePointerId);
        float x = 0;
        try {
            x = e.getX(index);
        } catch (Exception ex) {
            return;
        }
        if (Thumb.MIN.equals(pressedThumb)) {
            setNormalizedMinValue(pixelToValue(x, 0));
        } else if (Thumb.MAX.equals(pressedThumb)) {
            setNormalizedMaxValue(pixelToValue(x, 1));
        }
    }
    
    /**
     * The min handle is drawn starting at its pixel and the max handle ending at its pixel
     * (shifted left by thumbWidth), so both sit inside the selection.
     */
    public final void drawThumb(float pixel, boolean leftDrawable, Canvas canvas, boolean normal) {
        Bitmap thumb;
        if (leftDrawable) {
            thumb = thumbPressed;
        } else if (normal) {
            thumb = thumbLeft;
        } else {
            thumb = thumbRight;
        }
        canvas.drawBitmap(thumb, pixel - (normal ? 0 : thumbWidth), topOffset, bitmapPaint);
    }
    
    /**
     * Maps a range value to its fraction of rangeMin..rangeMax without clamping; for example, 5000
     * in 0..20000 gives 0.25. A zero-length range gives 0.
     */
    public final double normalizeValue(long value) {
        if ((0 == (rangeMax - rangeMin))) {
            return 0;
        } else {
            return (value - rangeMin) / (rangeMax - rangeMin);
        }
    }
    
    /**
     * Places a fraction between the left and right padding; for example, 0.25 on a 1000 px view
     * with no padding gives 250.
     */
    public final float normalizedToPixel(double t) {
        double result = getPaddingLeft() + t * (getWidth() - getPaddingLeft() - getPaddingRight());
        return (float) result;
    }
    
    /**
     * Reads maxTime, not normalizedMax, and truncates to long; for example, 0.75 of 0..20000 gives
     * 15000.
     */
    public long getSelectedMaxValue() {
        return (long) (rangeMin + maxTime * (rangeMax - rangeMin));
    }
    
    public long getSelectedMinValue() {
        return (long) (rangeMin + minTime * (rangeMax - rangeMin));
    }
    
    /**
     * True when the touch lies within touchTolerance × multi pixels of the handle's pixel. With a
     * 16 px tolerance, multi 2 on ACTION_DOWN allows 32 px, and multi 0.5 for the max handle in
     * pixelToValue allows 8 px.
     */
    public final boolean isNearThumb(float screenPos, double normalizedThumb, double multi) {
        final float px = normalizedToPixel(normalizedThumb);
        final float additionalOffset = screenPos - px;
        if (Math.abs(additionalOffset) <= touchTolerance * multi) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Converts a touch x position into a normalized value for the min (0) or max (1) thumb
     * and updates the matching selected time.
     */
    public final double pixelToValue(float pixelValue, int where) {
        int thiswidth = getWidth();
        // Before layout the width is 0, so the method returns 0 and leaves minTime, maxTime and
        // clamped as they were.
        if (thiswidth <= 0) {
            return 0;
        }
        clamped = false;
        double deltaValue = pixelValue; //pixel in raw delta actual screen
        final float thumbPosInt = normalizedToPixel(normalizedMin);
        final float thumbPosFin = normalizedToPixel(normalizedMax);
        
        // minShootTime as pixels of track; for example, 1000 in 0..20000 on a 1000 px view with 30
        // px handles gives 1000 / 20000 × 940 = 47.
        final double minShootDelta = minShootTime / (rangeMax - rangeMin) * (thiswidth - thumbWidth * 2);
        if (!String.valueOf(minShootDelta).equals("")) {
            // Ranges over 300000 keep the gap to four decimals; shorter ranges take
            // Math.round(delta + 0.5), so 47 becomes 48.
            if (rangeMax > 300000) {
                DecimalFormat df = new DecimalFormat("0.0000");
                // US symbols with '.' as the separator keep the formatted text parseable by
                // Double.parseDouble in any default locale.
                DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
                otherSymbols.setDecimalSeparator('.');
                df.setDecimalFormatSymbols(otherSymbols);
                try {
                    thumbSpan = Double.parseDouble(df.format(minShootDelta));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    thumbSpan = Math.round(minShootDelta + 0.5);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        
        if (where == 0) {// min
            // A touch within half the tolerance of the min handle's right edge returns the current
            // fraction early, so minTime is unchanged and clamped stays false.
            boolean sigma = Math.abs(pixelValue - thumbPosInt - thumbWidth) <= touchTolerance * 0.5;
            if (sigma) return normalizedMin;
            float widthToEnd = getWidth() - thumbPosFin >= 0 ? getWidth() - thumbPosFin : 0;
            // Furthest x the min handle may reach while leaving thumbSpan before the max handle.
            // For example, width 1000, 30 px handles, max at 800 and a gap of 48 give 940 - (200 +
            // 48) = 692.
            final double maxDeltaDrag = getValueLength() - (widthToEnd + thumbSpan);
            if (deltaValue > thumbPosInt) {
                deltaValue = (deltaValue - thumbPosInt) + thumbPosInt;
            } else if (deltaValue <= thumbPosInt) {
                deltaValue = thumbPosInt - (thumbPosInt - deltaValue);
            }
            if (deltaValue > maxDeltaDrag) {
                deltaValue = maxDeltaDrag;
                clamped = true;
            }
            // A touch within two thirds of a handle width of the left edge snaps to 0; with 30 px
            // handles that is 20 px.
            if (deltaValue < thumbWidth * 2 / 3) {
                deltaValue = 0;
            }
            deltaValue -= 0;
            // minTime divides by the track length, but the returned fraction divides by the full
            // width. For example, x 470 gives minTime 470 / 940 = 0.5 and returns 0.47 for
            // normalizedMin.
            double sigma2 = Math.min(1, Math.max(0, deltaValue / (thiswidth - thumbWidth * 2)));
            minTime = sigma2;
            deltaValue = Math.min(1, Math.max(0, deltaValue / (thiswidth - 0)));
        } else {// max
            // With multi 0.5, a touch close to the max handle's right edge returns the current
            // fraction unchanged.
            if (isNearThumb(pixelValue, normalizedMax, 0.5)) return normalizedMax;
            // Largest allowed distance from the right edge while keeping thumbSpan after the min
            // handle; for example, min at 200 with a gap of 48 gives 940 - 248 = 692.
            final double maxDeltaDrag = getValueLength() - (thumbPosInt + thumbSpan);
            if (deltaValue > thumbPosFin) {
                deltaValue = (deltaValue - thumbPosFin) + thumbPosFin;
            } else if (deltaValue <= thumbPosFin) {
                deltaValue = thumbPosFin - (thumbPosFin - deltaValue);
            }
            double deltaToEnd = (double) getWidth() - deltaValue;
            // A touch too far left is pulled back to width - maxDeltaDrag, for example 1000 - 692
            // = 308.
            if (deltaToEnd > maxDeltaDrag) {
                clamped = true;
                deltaValue = (double) getWidth() - maxDeltaDrag;
                deltaToEnd = maxDeltaDrag;
            }
            // A touch within two thirds of a handle width of the right edge snaps to the full
            // width.
            if (deltaToEnd < thumbWidth * 2 / 3) {
                deltaToEnd = 0;
                deltaValue = (double) getWidth();
            }
            deltaToEnd -= 0;
            // maxTime counts back from the end over the track. For example, 235 px from the end
            // gives 1 - 235 / 940 = 0.75, while the returned fraction is 765 / 1000 = 0.765.
            double sigma2 = Math.min(1, Math.max(0, 1 - (deltaToEnd / (thiswidth - thumbWidth * 2))));
            maxTime = sigma2;
            deltaToEnd = Math.min(1, Math.max(0, deltaValue / (thiswidth - 0)));
            deltaValue = deltaToEnd;
        }
        return deltaValue;
    }
    
    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final float rightThumb = getWidth() - getPaddingRight();
        final float thumbPosIni = normalizedToPixel(normalizedMin);
        final float thumbPosFin = normalizedToPixel(normalizedMax);
        Rect s = new Rect(0, getHeight(), (int) thumbPosIni, 0);
        Rect e = new Rect((int) thumbPosFin, getHeight(), (int) rightThumb, 0);
        canvas.drawRect(s, shadowPaint);
        canvas.drawRect(e, shadowPaint);
        canvas.drawRect(thumbPosIni, topOffset + rangeTop, thumbPosFin, topOffset + rangeTop + AdStateHolder.dpToPx(2), rangePaint);
        canvas.drawRect(thumbPosIni, getHeight() - AdStateHolder.dpToPx(2), thumbPosFin, getHeight(), rangePaint);
        drawThumb(normalizedToPixel(normalizedMin), false, canvas, true);
        drawThumb(normalizedToPixel(normalizedMax), false, canvas, false);
    }
    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 300;
        if (View.MeasureSpec.UNSPECIFIED != View.MeasureSpec.getMode(widthMeasureSpec)) {
            width = View.MeasureSpec.getSize(widthMeasureSpec);
        }
        int height = 120;
        if (View.MeasureSpec.UNSPECIFIED != View.MeasureSpec.getMode(heightMeasureSpec)) {
            height = View.MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }
    
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        final Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("SUPER"));
        normalizedMin = bundle.getDouble("MIN");
        normalizedMax = bundle.getDouble("MAX");
        minTime = bundle.getDouble("MIN_TIME");
        maxTime = bundle.getDouble("MAX_TIME");
    }
    
    @Override
    public Parcelable onSaveInstanceState() {
        final Bundle bundle = new Bundle();
        bundle.putParcelable("SUPER", super.onSaveInstanceState());
        bundle.putDouble("MIN", normalizedMin);
        bundle.putDouble("MAX", normalizedMax);
        bundle.putDouble("MIN_TIME", minTime);
        bundle.putDouble("MAX_TIME", maxTime);
        return bundle;
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // These checks run in order: frozen handles, more than one pointer, a disabled view (which
        // returns false), and a range no longer than minShootTime all skip the drag logic.
        if (touchDown) {
            return super.onTouchEvent(ev);
        }
        if (ev.getPointerCount() > 1) return super.onTouchEvent(ev);
        if (!isEnabled()) return false;
        if (rangeMax <= minShootTime) {
            return super.onTouchEvent(ev);
        }
        final int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                activePointerId = ev.getPointerId(ev.getPointerCount() - 1);
                final int pointerIndex = ev.findPointerIndex(activePointerId);
                final float x = ev.getX(pointerIndex);
                lastTouchX = x;
                // Multi 2 gives a wider catch area on press: twice the tolerance on each side of a
                // handle.
                final boolean nearMin = isNearThumb(x, normalizedMin, 2);
                final boolean nearMax = isNearThumb(x, normalizedMax, 2);
                Thumb closestThumb = null;
                if (nearMin && nearMax) {
                    // both thumbs are under the finger: the left half takes the max thumb, the right half the min thumb
                    closestThumb = x / getWidth() > 0.5f ? Thumb.MIN : Thumb.MAX;
                } else if (nearMin) {
                    closestThumb = Thumb.MIN;
                } else if (nearMax) {
                    closestThumb = Thumb.MAX;
                }
                pressedThumb = closestThumb;
                // A press away from both handles falls back to default handling without notifying
                // the listener.
                if (closestThumb == null) return super.onTouchEvent(ev);
                setPressed(true);
                isDragging = true;
                updateThumbFromEvent(ev);
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking the gesture while a handle is dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    // Mode 0 reports the press, with values already updated by
                    // updateThumbFromEvent above.
                    listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue(), 0, clamped, pressedThumb);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != null) {
                    // ACTION_DOWN on a handle already sets isDragging, so moves normally update at
                    // once; otherwise the move must exceed touchSlop first.
                    if (isDragging) {
                        updateThumbFromEvent(ev);
                    } else {
                        final int pointerIndex;
                        pointerIndex = ev.findPointerIndex(activePointerId);
                        final float x = ev.getX(pointerIndex);
                        final double deltaX = x - lastTouchX;
                        final double deltaXTol = touchSlop;
                        if (Math.abs(deltaX) > deltaXTol) {
                            setPressed(true);
                            Log.e(TAG, "No dragging");
                            invalidate();
                            isDragging = true;
                            updateThumbFromEvent(ev);
                            if (getParent() != null) {
                                getParent().requestDisallowInterceptTouchEvent(true);
                            }
                        }
                    }
                    // Mode 2 reports moves only after setNotifyWhileDragging(true).
                    if (notifyWhileDragging && listener != null) {
                        listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue(), 2, clamped, pressedThumb);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Both branches apply the release position once and leave isDragging false.
                if (isDragging) {
                    updateThumbFromEvent(ev);
                    isDragging = false;
                    setPressed(false);
                } else {
                    isDragging = true;
                    updateThumbFromEvent(ev);
                    isDragging = false;
                }
                invalidate();
                if (listener != null) {
                    // Mode 1 reports the release; pressedThumb is cleared after it, so later moves
                    // without a new press change nothing.
                    listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue(), 1, clamped, pressedThumb);
                }
                pressedThumb = null; // we need to remove the pressed thumb;
                break;
            case MotionEvent.ACTION_CANCEL:
                if (isDragging) {
                    isDragging = false;
                    setPressed(false);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_DOWN: {
                final int index = ev.getPointerCount() - 1;
                lastTouchX = ev.getX(index);
                activePointerId = ev.getPointerId(index);
                invalidate();
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                final int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = ev.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    lastTouchX = ev.getX(newPointerIndex);
                    activePointerId = ev.getPointerId(newPointerIndex);
                }
                invalidate();
                break;
        }
        return true;
    }
    
    public void setMinShootTime(long minShootTime) {
        this.minShootTime = minShootTime;
    }
    
    /**
     * Clamped to [normalizedMin, 1], so the max handle never passes the min handle; then redraws.
     */
    public void setNormalizedMaxValue(double value) {
        normalizedMax = Math.max(0d, Math.min(1d, Math.max(value, normalizedMin)));
        invalidate();
    }
    
    public void setNormalizedMinValue(double value) {
        normalizedMin = Math.max(0d, Math.min(1d, Math.min(value, normalizedMax)));
        invalidate();
    }
    
    public void setNotifyWhileDragging(boolean flag) {
        notifyWhileDragging = flag;
    }
    
    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }
    
    /**
     * A zero-length range puts the max handle at the end; otherwise normalizeValue maps the value
     * and the setter clamps it.
     */
    public void setSelectedMaxValue(final long value) {
        if ((0 == (rangeMax - rangeMin))) {
            setNormalizedMaxValue(1d);
        } else {
            setNormalizedMaxValue(normalizeValue(value));
        }
    }
    
    public void setSelectedMinValue(final long value) {
        if ((0 == (rangeMax - rangeMin))) {
            setNormalizedMinValue(0d);
        } else {
            setNormalizedMinValue(normalizeValue(value));
        }
    }
    
    public void setTimeRange(long startMs, long endMs) {
        long startSeconds = startMs / 1000;
        long endSeconds = endMs / 1000;
        
    }
    
    /**
     * mode is 0 on press, 1 on release and 2 while moving; clampped carries the clamped field.
     */
    public interface OnRangeSeekBarChangeListener {
        void onRangeSeekBarValuesChanged(TrimRangeSeekBar bar, long minValue, long maxValue, int mode, boolean clampped, Thumb pressedThumb);
    }
    
    public enum Thumb {
        MIN, MAX
    }
}
