package com.rallelio.waveformandroid.waveform.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.AudioCutterActivity;

/**
 * A focusable marker for the start or end of a selection. Every handler casts its listener to
 * AudioCutterActivity, so the listener must be one.
 */
public class MarkerView extends ImageView {
    public int keyRepeatCount;
    public MarkerListener listener;

    public MarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        this.keyRepeatCount = 0;
        this.listener = null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        // Only focus gain is reported; losing focus is passed straight to the superclass.
        if ((gainFocus) && (this.listener != null))
            ((AudioCutterActivity) this.listener).onMarkerFocused(this);
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        this.keyRepeatCount = (1 + this.keyRepeatCount);
        // The step grows while the key keeps repeating
        int step = (int) Math.sqrt(1 + this.keyRepeatCount / 2);
        if (this.listener != null) {
            // 21 is KeyEvent.KEYCODE_DPAD_LEFT.
            if (keyCode == 21) {
                AudioCutterActivity activity = (AudioCutterActivity) this.listener;
                activity.keyDown = true;
                if (this == activity.startMarker) {
                    int oldStart = activity.startPos;
                    int newStart = activity.clampPosition(oldStart - step);
                    activity.startPos = newStart;
                    // The end moves by the distance the start actually moved after clamping. This
                    // keeps the selection length unless the end reaches a bound.
                    activity.endPos = activity.clampPosition(activity.endPos - (oldStart - newStart));
                    activity.startMarkerChanged();
                }
                if (this == activity.endMarker) {
                    // When the markers coincide, moving the end left drags the start with it, so
                    // the end never passes the start.
                    if (activity.endPos == activity.startPos) {
                        int newPos = activity.clampPosition(activity.startPos - step);
                        activity.endPos = newPos;
                        activity.startPos = newPos;
                    } else {
                        activity.endPos = activity.clampPosition(activity.endPos - step);
                    }
                    activity.endMarkerChanged();
                }
                activity.refreshDisplay();
                return true;
            }
            // 22 is KEYCODE_DPAD_RIGHT. Right moves are capped only at maxPos rather than going
            // through clampPosition.
            if (keyCode == 22) {
                AudioCutterActivity activity = (AudioCutterActivity) this.listener;
                activity.keyDown = true;
                if (this == activity.startMarker) {
                    int oldStart = activity.startPos;
                    activity.startPos = (step + activity.startPos);
                    if (activity.startPos > activity.maxPos)
                        activity.startPos = activity.maxPos;
                    // The end follows the start's real movement and is then capped at maxPos, so
                    // the selection can shrink at the right edge.
                    activity.endPos = (activity.startPos - oldStart + activity.endPos);
                    if (activity.endPos > activity.maxPos)
                        activity.endPos = activity.maxPos;
                    activity.startMarkerChanged();
                }
                if (this == activity.endMarker) {
                    activity.endPos = (step + activity.endPos);
                    if (activity.endPos > activity.maxPos)
                        activity.endPos = activity.maxPos;
                    activity.endMarkerChanged();
                }
                activity.refreshDisplay();
                return true;
            }
            // 23 is KEYCODE_DPAD_CENTER, and it is consumed without any action.
            if (keyCode == 23) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing any key resets the repeat count, so the next press starts again at a step of
        // 1.
        this.keyRepeatCount = 0;
        if (this.listener != null) {
            AudioCutterActivity activity = (AudioCutterActivity) this.listener;
            activity.keyDown = false;
            activity.refreshDisplay();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_UP:
                AudioCutterActivity upActivity = (AudioCutterActivity) this.listener;
                upActivity.touchDragging = false;
                if (this == upActivity.startMarker) {
                    (upActivity).startMarkerChanged();
                    break;
                }
                (upActivity).endMarkerChanged();
                break;

            // Dragging is measured from the raw screen X and the positions saved at touch-down.
            // This way offsets do not build up across move events.
            case MotionEvent.ACTION_DOWN:
                requestFocus();
                float downX = event.getRawX();
                AudioCutterActivity downActivity = (AudioCutterActivity) this.listener;
                downActivity.touchDragging = true;
                downActivity.touchStartX = downX;
                downActivity.touchStartPos = downActivity.startPos;
                downActivity.touchEndPos = downActivity.endPos;
                break;

            case MotionEvent.ACTION_MOVE:
                AudioCutterActivity moveActivity = (AudioCutterActivity) this.listener;
                // The pixel offset is added directly to the saved positions. For example, a start
                // of 100 dragged 30 pixels becomes 130 before clamping.
                float dragOffset = (event.getRawX() - moveActivity.touchStartX);
                if (this == moveActivity.startMarker) {
                    moveActivity.startPos = moveActivity.clampPosition(
                            ((int) (dragOffset + moveActivity.touchStartPos)));
                    moveActivity.endPos = moveActivity.clampPosition(
                            ((int) (dragOffset + moveActivity.touchEndPos)));
                    // Times come from waveformRegular when it exists and from waveformView
                    // otherwise.
                    if (moveActivity.waveformRegular != null) {
                        moveActivity.startTime = moveActivity.waveformRegular.positionToTime(
                                moveActivity.startPos);
                        moveActivity.endTime = moveActivity.waveformRegular.positionToTime(
                                moveActivity.endPos);
                    } else {
                        moveActivity.startTime =
                                moveActivity.waveformView.positionToTime(moveActivity.startPos);
                        moveActivity.endTime =
                                moveActivity.waveformView.positionToTime(moveActivity.endPos);
                    }
                } else {
                    moveActivity.endPos = moveActivity.clampPosition(
                            ((int) (dragOffset + moveActivity.touchEndPos)));
                    // The end marker is never allowed to move before the start marker.
                    if (moveActivity.endPos < moveActivity.startPos)
                        moveActivity.endPos = moveActivity.startPos;
                    if (moveActivity.waveformRegular != null) {
                        moveActivity.endTime = moveActivity.waveformRegular.positionToTime(
                                moveActivity.endPos);
                    } else
                        moveActivity.endTime =
                                moveActivity.waveformView.positionToTime(moveActivity.endPos);
                }
                moveActivity.refreshDisplay();
                break;

        }
        // Every touch is consumed, so this view receives the rest of the gesture's move and up
        // events.
        return true;
    }

    public void setListener(MarkerListener listener) {
        this.listener = listener;
    }

    public static interface MarkerListener {
    }
}
