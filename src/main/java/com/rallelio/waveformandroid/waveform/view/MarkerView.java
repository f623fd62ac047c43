/*
 * A focusable image view that acts as one of two draggable markers, start or end, over a waveform
 * in the audio cutter. Left and right D-pad keys and horizontal touch drags change the hosting
 * activity's startFrame and endFrame, and the view then asks the activity to recenter and redraw.
 * No state is held here beyond the key repeat counter. The listener must be an
 * AudioCutterActivity, because every handler casts it to that type.
 */
package com.rallelio.waveformandroid.waveform.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.AudioCutterActivity;

public class MarkerView extends ImageView {
    /**
     * Counts onKeyDown calls since the last key up, so it grows while a key is held and
     * auto-repeats.
     */
    public int keyRepeatCount;
    /**
     * Set through setListener. The key and focus handlers skip their work while it is null, but
     * onTouchEvent casts and uses it without a check.
     */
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
        // Telling the activity which marker has focus comes before the superclass handling.
        if ((gainFocus) && (this.listener != null))
            ((AudioCutterActivity) this.listener).focusMarker(this);
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The count is raised before the step is computed. A first press gives count 1, so 1 + 1/2
        // = 1 and sqrt gives step 1. Count 6 gives 1 + 3 = 4, step 2. Count 16 gives 1 + 8 = 9,
        // step 3. Integer division and the int cast both truncate.
        this.keyRepeatCount = (1 + this.keyRepeatCount);
        // The step grows while the key keeps repeating
        int step = (int) Math.sqrt(1 + this.keyRepeatCount / 2);
        if (this.listener != null) {
            // 21 is KEYCODE_DPAD_LEFT.
            if (keyCode == 21) {
                AudioCutterActivity activity = (AudioCutterActivity) this.listener;
                // Stays true while the key is held and is cleared in onKeyUp.
                activity.needsScroll = true;
                if (this == activity.startMarker) {
                    int oldStart = activity.startFrame;
                    int newStart = activity.clampFrame(oldStart - step);
                    activity.startFrame = newStart;
                    // The end shifts by the distance the start really moved after clamping, not by
                    // step. This keeps the selection length unless the end itself gets clamped.
                    activity.endFrame = activity.clampFrame(activity.endFrame - (oldStart - newStart));
                    activity.centerOnStart();
                }
                if (this == activity.endMarker) {
                    // When both markers sit on the same frame, they move left together, so the end
                    // does not drift left of the start.
                    if (activity.endFrame == activity.startFrame) {
                        int newPos = activity.clampFrame(activity.startFrame - step);
                        activity.endFrame = newPos;
                        activity.startFrame = newPos;
                    } else {
                        activity.endFrame = activity.clampFrame(activity.endFrame - step);
                    }
                    activity.centerOnEnd();
                }
                activity.refreshDisplay();
                return true;
            }
            // 22 is KEYCODE_DPAD_RIGHT. Right moves are capped only at totalFrames rather than going
            // through clampFrame.
            if (keyCode == 22) {
                AudioCutterActivity activity = (AudioCutterActivity) this.listener;
                activity.needsScroll = true;
                if (this == activity.startMarker) {
                    int oldStart = activity.startFrame;
                    activity.startFrame = (step + activity.startFrame);
                    if (activity.startFrame > activity.totalFrames)
                        activity.startFrame = activity.totalFrames;
                    // The end follows the start's real movement and is then capped at totalFrames, so
                    // the selection can shrink at the right edge.
                    activity.endFrame = (activity.startFrame - oldStart + activity.endFrame);
                    if (activity.endFrame > activity.totalFrames)
                        activity.endFrame = activity.totalFrames;
                    activity.centerOnStart();
                }
                if (this == activity.endMarker) {
                    // The end moves alone here, and a right move keeps it at or after its previous
                    // frame.
                    activity.endFrame = (step + activity.endFrame);
                    if (activity.endFrame > activity.totalFrames)
                        activity.endFrame = activity.totalFrames;
                    activity.centerOnEnd();
                }
                activity.refreshDisplay();
                return true;
            }
            // 23 is KEYCODE_DPAD_CENTER. It is consumed so that it triggers nothing else.
            if (keyCode == 23) {
                return true;
            }
        }
        // Any other key, or any key while no listener is set, falls through to the ImageView
        // handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Resetting the count makes the next press start again at step 1.
        this.keyRepeatCount = 0;
        if (this.listener != null) {
            AudioCutterActivity activity = (AudioCutterActivity) this.listener;
            activity.needsScroll = false;
            activity.refreshDisplay();
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // True is returned for every action, so this view keeps getting the whole gesture,
        // including MOVE and UP.
        switch (event.getAction()) {

            // Dragging ends, and the activity recenters on whichever marker this view is.
            case MotionEvent.ACTION_UP:
                AudioCutterActivity upActivity = (AudioCutterActivity) this.listener;
                upActivity.isDragging = false;
                if (this == upActivity.startMarker) {
                    (upActivity).centerOnStart();
                    break;
                }
                (upActivity).centerOnEnd();
                break;

            case MotionEvent.ACTION_DOWN:
                // Requesting focus runs onFocusChanged, which reports this marker to the activity.
                requestFocus();
                float downX = event.getRawX();
                AudioCutterActivity downActivity = (AudioCutterActivity) this.listener;
                downActivity.isDragging = true;
                // The raw x and both frames are stored as the drag origin, so each MOVE works from
                // the gesture's start and not from the last event.
                downActivity.dragStartX = downX;
                downActivity.touchStartPos = downActivity.startFrame;
                downActivity.touchEndPos = downActivity.endFrame;
                break;

            case MotionEvent.ACTION_MOVE:
                AudioCutterActivity moveActivity = (AudioCutterActivity) this.listener;
                // The pixel offset is added straight to a frame index, so one pixel equals one
                // frame. For example, a touch down at rawX 100 with startFrame 50, then a move to
                // rawX 130, gives clampFrame(80).
                float dragOffset = (event.getRawX() - moveActivity.dragStartX);
                if (this == moveActivity.startMarker) {
                    moveActivity.startFrame = moveActivity.clampFrame(
                            ((int) (dragOffset + moveActivity.touchStartPos)));
                    // The end gets the same offset, so dragging the start marker slides the whole
                    // selection.
                    moveActivity.endFrame = moveActivity.clampFrame(
                            ((int) (dragOffset + moveActivity.touchEndPos)));
                    // Times come from regularWaveform when it exists and from customWaveform
                    // otherwise.
                    if (moveActivity.regularWaveform != null) {
                        moveActivity.startTime = moveActivity.regularWaveform.framesToSeconds(
                                moveActivity.startFrame);
                        moveActivity.endTime = moveActivity.regularWaveform.framesToSeconds(
                                moveActivity.endFrame);
                    } else {
                        moveActivity.startTime =
                                moveActivity.customWaveform.framesToSeconds(moveActivity.startFrame);
                        moveActivity.endTime =
                                moveActivity.customWaveform.framesToSeconds(moveActivity.endFrame);
                    }
                } else {
                    moveActivity.endFrame = moveActivity.clampFrame(
                            ((int) (dragOffset + moveActivity.touchEndPos)));
                    // Dragging the end marker alone can't pull it before the start.
                    if (moveActivity.endFrame < moveActivity.startFrame)
                        moveActivity.endFrame = moveActivity.startFrame;
                    if (moveActivity.regularWaveform != null) {
                        moveActivity.endTime = moveActivity.regularWaveform.framesToSeconds(
                                moveActivity.endFrame);
                    } else
                        moveActivity.endTime =
                                moveActivity.customWaveform.framesToSeconds(moveActivity.endFrame);
                }
                moveActivity.refreshDisplay();
                break;

        }
        return true;
    }

    /**
     * Must be called with an AudioCutterActivity before any touch reaches this view.
     */
    public void setListener(MarkerListener listener) {
        this.listener = listener;
    }

    /**
     * An empty marker interface. Its implementation is only ever used after a cast to
     * AudioCutterActivity.
     */
    public static interface MarkerListener {
    }
}
