/*
 * Turns a SoundData's per-frame gains into a pyramid of column heights, one array per zoom level,
 * and draws the current level with the selection, time bands and a playback line over it. The
 * conversions and the height arrays need setSoundFile to have run; until then onDraw draws nothing
 * but the background. The time conversions scale by zoomFactor, so a column at any level maps to
 * seconds and milliseconds. Touches become drag calls on the listener and horizontal pinches
 * become its zoomIn and zoomOut calls; this class changes no zoom state on a pinch itself.
 */
package valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.waveClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.util.List;

import garteto.audio.SoundData;

/**
 * Draws the frame gains of a SoundData as one vertical line per column. A frame here is a column
 * at the current zoom level; the top level has one column per frame of the sound file and each
 * lower level halves the columns. startFrame..endFrame is drawn as the selection, scrollOffset is
 * the column at the left edge. Touches and pinches go to the listener.
 */
public class WaveformRegular extends View {

    public interface Listener {
        void onDragStart(float x);

        void onDragMove(float x);

        void onDragEnd();

        /**
         * Called after every draw.
         */
        void updateViewWidth();

        void zoomIn();

        void zoomOut();
    }

    public Listener listener;
    public SoundData soundFile;
    public boolean isLoaded;
    public float density = 1f;
    /**
     * Level zoomLevels - 1 has one column per sound frame; each level below halves the columns.
     */
    public int zoomLevels = 4;
    public int zoomLevel;
    /**
     * Columns at each zoom level, and heights (0..1) of each column.
     */
    public int[] zoomLengths;
    public float[][] heights;
    /**
     * All three count columns of the current level, so a zoom change has to rescale them, as
     * CustomWaveformView does.
     */
    public int startFrame, endFrame, scrollOffset;
    public int playbackPos = -1;
    /**
     * Time ranges in seconds ({start, end}) drawn as bands behind the waveform.
     */
    public List<double[]> segments;
    public Paint wavePaint, selectedPaint, selectionPaint, segmentPaint, playbackPaint;
    public ScaleGestureDetector scaleDetector;
    /**
     * Horizontal span at the last zoom step; each pinch change of more than 40 px from it zooms
     * once and becomes the new reference.
     */
    public float scaleSpan;

    public WaveformRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(false);
        wavePaint = paint(Color.rgb(120, 120, 120));
        selectedPaint = paint(Color.rgb(33, 150, 243));
        selectionPaint = paint(Color.rgb(60, 60, 70));
        segmentPaint = paint(Color.rgb(90, 70, 30));
        playbackPaint = paint(Color.rgb(255, 235, 59));
        setBackgroundColor(Color.rgb(30, 30, 30));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                scaleSpan = Math.abs(detector.getCurrentSpanX());
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float span = Math.abs(detector.getCurrentSpanX());
                // Because the reference moves after each step, a long pinch steps several levels:
                // a spread of 100 px made in small moves gives two zoomIn calls.
                if (span - scaleSpan > 40) {
                    listener.zoomIn();
                    scaleSpan = span;
                } else if (span - scaleSpan < -40) {
                    listener.zoomOut();
                    scaleSpan = span;
                }
                return true;
            }
        });
    }

    public static Paint paint(int color) {
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(false);
        return paint;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setSegments(List<double[]> segments) {
        this.segments = segments;
        invalidate();
    }

    public void setDensity(float density) {
        this.density = density;
    }

    /**
     * Scales the gains to 0..1 at the top zoom level and builds each lower level from the larger
     * of each pair of columns above it. Starts at the top level.
     */
    public void setSoundFile(SoundData soundFile) {
        this.soundFile = soundFile;
        int count = soundFile.getFrameCount();
        int[] gains = soundFile.getFrameGains();
        // Starting at 1 keeps the division below off zero when all gains are 0 or there are no
        // frames.
        int max = 1;
        for (int i = 0; i < count; i++) {
            max = Math.max(max, gains[i]);
        }
        heights = new float[zoomLevels][];
        zoomLengths = new int[zoomLevels];
        float[] top = new float[count];
        for (int i = 0; i < count; i++) {
            // Example: gains 3, 6 and 12 with a maximum of 12 give heights 0.25, 0.5 and 1.
            top[i] = gains[i] / (float) max;
        }
        heights[zoomLevels - 1] = top;
        for (int level = zoomLevels - 2; level >= 0; level--) {
            float[] above = heights[level + 1];
            // (n + 1) / 2 rounds up so an odd last column still gets a slot, paired with 0: five
            // columns above give three, the last being max(above[4], 0). Taking the larger of each
            // pair keeps peaks visible when zoomed out.
            float[] column = new float[(above.length + 1) / 2];
            for (int i = 0; i < column.length; i++) {
                column[i] = Math.max(above[2 * i], 2 * i + 1 < above.length ? above[2 * i + 1] : 0);
            }
            heights[level] = column;
        }
        for (int level = 0; level < zoomLevels; level++) {
            zoomLengths[level] = heights[level].length;
        }
        // At the top level columns and sound frames coincide, so values set before any zoom are in
        // sound frames.
        zoomLevel = zoomLevels - 1;
        isLoaded = true;
        invalidate();
    }

    public int getZoomLevel() {
        return zoomLevel;
    }

    public void setZoomLevel(int zoomLevel) {
        this.zoomLevel = zoomLevel;
    }

    /**
     * Columns per sound file frame at the current level: 1 at the top, halving below.
     */
    public double zoomFactor() {
        // Example with four levels at level 1: 1 / (1 << 2) = 0.25, so one column covers four
        // sound frames.
        return 1.0 / (1 << (zoomLevels - 1 - zoomLevel));
    }

    public int getNumFrames() {
        return zoomLengths[zoomLevel];
    }

    public int getStart() {
        return startFrame;
    }

    public int getEnd() {
        return endFrame;
    }

    public int getOffset() {
        return scrollOffset;
    }

    public int secondsToFrames(double seconds) {
        // Adding 0.5 before the cast rounds non-negative values to the nearest column. Example:
        // 44100 Hz, 1024 samples per frame, top level, 2 s gives 86.13 + 0.5, so column 86.
        return (int) (zoomFactor() * seconds * soundFile.getSampleRate() / soundFile.getSamplesPerFrame() + 0.5);
    }

    public double framesToSeconds(int frames) {
        return frames * (double) soundFile.getSamplesPerFrame() / (soundFile.getSampleRate() * zoomFactor());
    }

    public int millisToFrames(int millis) {
        // Same conversion as secondsToFrames, from milliseconds: 2000 ms at the rates above also
        // gives column 86.
        return (int) (millis * 1.0 * soundFile.getSampleRate() * zoomFactor() / (1000.0 * soundFile.getSamplesPerFrame()) + 0.5);
    }

    public int framesToMillis(int frames) {
        return (int) (frames * (1000.0 * soundFile.getSamplesPerFrame()) / (soundFile.getSampleRate() * zoomFactor()) + 0.5);
    }

    /**
     * The sound file frame (not column) at the given time.
     */
    public int setPlaybackSeconds(double seconds) {
        // No zoomFactor here, so the result stays in top-level frames at every level: at level 0
        // of 4, 2 s gives 86 here but 11 from secondsToFrames.
        return (int) (seconds * soundFile.getSampleRate() / soundFile.getSamplesPerFrame() + 0.5);
    }

    /**
     * Column of the playback line; -1 hides it.
     */
    public void setPlayback(int pos) {
        playbackPos = pos;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event first; during a pinch no drag calls are made, and
        // events are consumed even with no listener.
        scaleDetector.onTouchEvent(event);
        if (scaleDetector.isInProgress() || listener == null) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                listener.onDragStart(event.getX());
                break;
            case MotionEvent.ACTION_MOVE:
                listener.onDragMove(event.getX());
                break;
            case MotionEvent.ACTION_UP:
                listener.onDragEnd();
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (soundFile == null) {
            return;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        float center = height / 2f;
        if (segments != null) {
            for (double[] segment : segments) {
                // Segment times go through secondsToFrames at the current level, then scrollOffset
                // shifts them to view x.
                canvas.drawRect(secondsToFrames(segment[0]) - scrollOffset, 0,
                        secondsToFrames(segment[1]) - scrollOffset, height, segmentPaint);
            }
        }
        // The selection band is drawn before the lines so the waveform shows on top of it.
        canvas.drawRect(startFrame - scrollOffset, 0, endFrame - scrollOffset, height, selectionPaint);
        float[] column = heights[zoomLevel];
        // x is a pixel and i the column under it; the loop ends at the view's width or at the end
        // of the level's data, whichever comes first.
        for (int x = 0; x < width && scrollOffset + x < column.length; x++) {
            int i = scrollOffset + x;
            // A negative scrollOffset leaves the pixels left of column 0 empty.
            if (i < 0) {
                continue;
            }
            // The height scales to half the view less one pixel; the line runs from center - h to
            // center + 1 + h, so a silent column still draws one pixel.
            float h = column[i] * (center - 1);
            // Columns in the half-open range startFrame to endFrame get the selected colour.
            canvas.drawLine(x, center - h, x, center + 1 + h, i >= startFrame && i < endFrame ? selectedPaint : wavePaint);
        }
        if (playbackPos >= 0) {
            // The stroke follows density, so the playback line is about one density-independent
            // pixel wide.
            playbackPaint.setStrokeWidth(density);
            canvas.drawLine(playbackPos - scrollOffset, 0, playbackPos - scrollOffset, height, playbackPaint);
        }
        if (listener != null) {
            listener.updateViewWidth();
        }
    }
}
