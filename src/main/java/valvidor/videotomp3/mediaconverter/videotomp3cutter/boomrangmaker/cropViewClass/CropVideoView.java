package valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.cropViewClass;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * Plays a video with a crop rectangle over it. Dragging inside the rectangle moves it, dragging a
 * corner resizes it; getCropRect gives it in the video's own pixels.
 */
public class CropVideoView extends FrameLayout {
    /**
     * The player of the crop screen. It is static so VideoCropActivity and its listeners reach it.
     */
    public static VideoView videoView;
    public int videoWidth, videoHeight, videoRotation;
    public boolean fixedAspectRatio;
    /**
     * The crop rectangle in this view's pixels. It starts as the middle half of the video at the
     * first layout.
     */
    public final RectF cropRect = new RectF();
    /**
     * 0 to 3: the corner being dragged (left-top, right-top, right-bottom, left-bottom), 4: the
     * whole rectangle, -1: nothing.
     */
    public int dragTarget = -1;
    public float lastX, lastY;
    public final float touchRadius;
    public final Paint shadePaint = new Paint();
    public final Paint framePaint = new Paint();

    public CropVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchRadius = 24 * density;
        shadePaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
    }

    public void setPlayer(Uri uri) {
        videoView = new VideoView(getContext());
        addView(videoView);
        videoView.setVideoURI(uri);
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
    }

    /**
     * Where the video shows in this view: fitted and centred. A rotation of 90 or 270 swaps its
     * sides.
     */
    public RectF videoBounds() {
        boolean turned = videoRotation == 90 || videoRotation == 270;
        float w = turned ? videoHeight : videoWidth;
        float h = turned ? videoWidth : videoHeight;
        float scale = Math.min(getWidth() / w, getHeight() / h);
        float left = (getWidth() - w * scale) / 2;
        float top = (getHeight() - h * scale) / 2;
        return new RectF(left, top, left + w * scale, top + h * scale);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The player is laid out over the shown video only, so the rectangle lines up with it.
        RectF bounds = videoBounds();
        if (videoView != null && videoView.getParent() == this) {
            videoView.measure(MeasureSpec.makeMeasureSpec((int) bounds.width(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec((int) bounds.height(), MeasureSpec.EXACTLY));
            videoView.layout((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
        }
        if (cropRect.isEmpty()) {
            cropRect.set(bounds);
            cropRect.inset(bounds.width() / 4, bounds.height() / 4);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Shade around the rectangle, then its frame.
        canvas.drawRect(0, 0, getWidth(), cropRect.top, shadePaint);
        canvas.drawRect(0, cropRect.bottom, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, shadePaint);
        canvas.drawRect(cropRect.right, cropRect.top, getWidth(), cropRect.bottom, shadePaint);
        canvas.drawRect(cropRect, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] cornersX = {cropRect.left, cropRect.right, cropRect.right, cropRect.left};
                float[] cornersY = {cropRect.top, cropRect.top, cropRect.bottom, cropRect.bottom};
                dragTarget = cropRect.contains(x, y) ? 4 : -1;
                for (int i = 0; i < 4; i++) {
                    if (Math.abs(x - cornersX[i]) < touchRadius && Math.abs(y - cornersY[i]) < touchRadius) {
                        dragTarget = i;
                    }
                }
                lastX = x;
                lastY = y;
                return dragTarget >= 0;
            case MotionEvent.ACTION_MOVE:
                if (dragTarget >= 0) {
                    dragBy(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragTarget = -1;
                return true;
        }
        return false;
    }

    /**
     * Moves the dragged corner or the whole rectangle, kept inside the shown video and no smaller
     * than two touch radii.
     */
    public void dragBy(float dx, float dy) {
        RectF bounds = videoBounds();
        RectF r = cropRect;
        if (dragTarget == 4) {
            r.offset(Math.max(bounds.left - r.left, Math.min(bounds.right - r.right, dx)),
                    Math.max(bounds.top - r.top, Math.min(bounds.bottom - r.bottom, dy)));
            return;
        }
        float min = 2 * touchRadius;
        if (fixedAspectRatio) {
            // Left-top and right-bottom grow both sides together, the other two corners oppositely.
            dy = (dragTarget % 2 == 0 ? dx : -dx) * r.height() / r.width();
        }
        if (dragTarget == 0 || dragTarget == 3) {
            r.left = Math.max(bounds.left, Math.min(r.right - min, r.left + dx));
        } else {
            r.right = Math.min(bounds.right, Math.max(r.left + min, r.right + dx));
        }
        if (dragTarget == 0 || dragTarget == 1) {
            r.top = Math.max(bounds.top, Math.min(r.bottom - min, r.top + dy));
        } else {
            r.bottom = Math.min(bounds.bottom, Math.max(r.top + min, r.bottom + dy));
        }
    }

    /**
     * The crop in video pixels as the crop filter takes it (w:h:x:y): left and top are the origin,
     * right and bottom hold the width and height, rounded down to even numbers for the H.264
     * encoder. Null before the first layout.
     */
    public Rect getCropRect() {
        RectF bounds = videoBounds();
        if (cropRect.isEmpty() || bounds.isEmpty()) {
            return null;
        }
        float scale = (videoRotation == 90 || videoRotation == 270 ? videoHeight : videoWidth) / bounds.width();
        int width = Math.round(cropRect.width() * scale) & ~1;
        int height = Math.round(cropRect.height() * scale) & ~1;
        return new Rect(Math.round((cropRect.left - bounds.left) * scale), Math.round((cropRect.top - bounds.top) * scale), width, height);
    }
}
