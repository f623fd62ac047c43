/*
 * Draws a horizontal line that bends downward at the current progress point, with a rounded bubble
 * whose pointer tip rests on the bend and which shows the percentage or a failed or done label.
 * setPercentage animates the progress property through an ObjectAnimator, which calls setProgress
 * on each frame. setProgress, setFailAngle and setFlip each rebuild all three paths and
 * invalidate, and onDraw renders them according to the public state field. Sizes come from
 * onSizeChanged, and nothing is drawn until a setter has built the paths.
 */
package is.vallelor.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import android.animation.ObjectAnimator;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;

public class ProgressDownloadView extends View{
    public final static String TAG = ProgressDownloadView.class.getSimpleName();
    public Path progressPath, iconPath, arrowPath;
    public Paint progressPaint, iconPaint, fillPaint, textPaint;
    /**
     * Pixel sizes are set from density in the constructor; pivotX and pivotY hold the bubble's
     * pointer tip, written by buildArrowPath and used by onDraw.
     */
    public int viewWidth, viewHeight, horizontalPadding, arrowSize, strokeOffset, pivotX, pivotY;
    public float density;
    public float targetProgress;
    public float progress;
    public float velocity;
    public float swingAngle;
    public float failAngle;
    public float flipScale;
    public State state;

    public enum State {
        STATE_WORKING,
        STATE_FAILED,
        STATE_SUCCESS,
    }

    public ProgressDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        progress = 0;
        targetProgress = 0;
        velocity = 0;
        swingAngle = 0;
        failAngle = 0;
        state = State.STATE_WORKING;
        // At density 2 these give 60 px side padding, a 90 px wide bubble and a 70 px tall bubble
        // box.
        horizontalPadding = (int) (30 * density);
        arrowSize = (int) (45 * density);
        strokeOffset = (int) (35 * density);
        setPadding(horizontalPadding, 0,horizontalPadding,0);
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(5*density);
        progressPaint.setColor(getResources().getColor(R.color.red_wood));
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        iconPaint.setStyle(Paint.Style.STROKE);
        iconPaint.setStrokeWidth(5*density);
        iconPaint.setColor(0xffffffff);
        iconPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(0xffffffff);
        fillPaint.setStyle(Paint.Style.FILL);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(0xff000000);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(12 * density);
    }

    /*
    ==============================================================================================
                                            Arrow path
    ==============================================================================================
     */
    public final float getOffsetY() {
        // The bend grows linearly to viewWidth/15 at 50 percent and shrinks to zero at 100, plus
        // the remaining animation lag over 15 and the absolute swing angle; with viewWidth 600,
        // progress 25 or 75, no lag and no swing, both branches give 600*25/15/50 = 20 px.
        if (progress <= 50) {
            return (float)((viewWidth*progress/15/50 + Math.abs(((targetProgress - getProgress())/15))+Math.abs(swingAngle)));
        } else {
            return (float) (((100-progress)*viewWidth/15/50 +Math.abs(((targetProgress - getProgress())/15))+Math.abs(swingAngle)));
        }
    }

    public final void buildArrowPath() {
        int halfArrowSize, arrowHeight, halfArrowHeight;

        if (arrowPath == null)
            arrowPath = new Path();

        halfArrowSize = arrowSize / 2;
        // At density 2 this gives halfArrowSize 45, arrowHeight 30 and halfArrowHeight
        // (int)(30/1.5) = 20, so the pointer notch is 30 px wide and 20 px tall.
        arrowHeight = arrowSize / 3;
        halfArrowHeight = (int) (arrowHeight / 1.5f);

        // The bubble box is arrowSize wide, centred on the progress x but never left of the
        // padding, and strokeOffset tall with its bottom on the bent line, because the two
        // strokeOffset terms in the bottom cancel.
        Rect rect = new Rect((int)Math.max(getPaddingLeft() - halfArrowSize,progress*viewWidth/100 - halfArrowSize),  (int)(+viewHeight/2 - strokeOffset + getOffsetY()),(int)Math.max(getPaddingLeft() + halfArrowSize,progress*viewWidth/100 + halfArrowSize), (int)(viewHeight/2 + strokeOffset - strokeOffset + getOffsetY())) ;

        Path buildingPath = new Path();

        // Starts at the pointer's left foot, runs down to the tip and back up, then goes around
        // the body, which ends halfArrowHeight above the tip, using 8 px corner arcs that are not
        // scaled by density.
        buildingPath.moveTo(rect.left + rect.width() / 2 - arrowHeight / 2, rect.top + rect.height() - halfArrowHeight);
        pivotX = rect.left + rect.width() / 2;
        pivotY = rect.top + rect.height();
        buildingPath.lineTo(pivotX, pivotY);
        buildingPath.lineTo(rect.left + rect.width()/2 + arrowHeight/2, rect.top + rect.height() - halfArrowHeight);
        buildingPath.lineTo(rect.left + rect.width()-8, rect.top + rect.height() - halfArrowHeight);
        buildingPath.arcTo(new RectF(rect.left + rect.width()-16, rect.top + rect.height()-halfArrowHeight-16, rect.left + rect.width(), rect.top + rect.height()-halfArrowHeight), 90, -90);
        buildingPath.lineTo(rect.left + rect.width(), rect.top + halfArrowHeight);
        buildingPath.arcTo(new RectF(rect.left + rect.width()-16, rect.top, rect.right, rect.top+16), 0, -90);
        buildingPath.lineTo(rect.left+8, rect.top);
        buildingPath.arcTo(new RectF(rect.left, rect.top, rect.left+16, rect.top+16), 270, -90);
        buildingPath.lineTo(rect.left, rect.top + rect.height() - halfArrowHeight - 8);
        buildingPath.arcTo(new RectF(rect.left, rect.top+ rect.height()-halfArrowHeight-16, rect.left+16, rect.top + rect.height()-halfArrowHeight), 180, -90);
        buildingPath.close();

        arrowPath.set(buildingPath);
    }

    /*
    ==============================================================================================
                                        Progress path
    ==============================================================================================
     */
    public final void buildProgressPath() {
        if (progressPath == null)
            progressPath = new Path();

        Path buildingPath = new Path();
        // Right segment, from the bent progress point to viewWidth at mid-height, drawn with
        // progressPaint.
        buildingPath.moveTo(Math.max(getPaddingLeft(),progress*viewWidth/100), viewHeight/2 + getOffsetY());
        buildingPath.lineTo(viewWidth, viewHeight/2);
        progressPath.set(buildingPath);
    }

    /*
    ==============================================================================================
                                    Left Icon Path builder
    ==============================================================================================
     */
    public final void buildIconPath() {
        if (iconPath == null)
            iconPath = new Path();

        Path buildingPath = new Path();
        // Left segment from the track start to the same bent point, so the two paths join into one
        // kinked line under the bubble; drawn with iconPaint.
        buildingPath.moveTo(getPaddingLeft(), viewHeight / 2);
        buildingPath.lineTo(Math.max(getPaddingLeft(),progress*viewWidth/100), viewHeight/2 + getOffsetY());
        iconPath.set(buildingPath);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The paths stay null until the first setProgress, setFailAngle or setFlip call.
        if (iconPath == null || progressPath == null)
            return;

        // Text sits a quarter of arrowSize left of the progress point, clamped like the bubble
        // box, and vertically in the middle of that box.
        float xPosition = Math.max(getPaddingLeft()-(int) (arrowSize / 4.0f), progress * viewWidth / 100 - (int) (arrowSize / 4.0f));
        float yPosition = viewHeight/2 - strokeOffset/2  + getOffsetY();

        switch (state) {
            case STATE_WORKING:
                canvas.save();
                // force measures how far progress trails its target: at 30 heading to 50 it is -1
                // and adds -10 degrees, and the angle is then clamped to plus or minus 20.
                float force = (getProgress() - (targetProgress)) / 20;

                swingAngle += 10 * force;
                if (swingAngle > 20) swingAngle = 20;
                if (swingAngle < -20) swingAngle = -20;

                // Near the target a damped spring returns the bubble to upright, one step per
                // onDraw, so the swing only advances while the view keeps being redrawn.
                if (Math.abs(force) < 1f) {
                    velocity -= (swingAngle / 20);
                    velocity *= 0.9f;
                }
                swingAngle += velocity;
                canvas.rotate(swingAngle, pivotX, pivotY);
                canvas.drawPath(arrowPath, fillPaint);
                canvas.drawText(String.valueOf(((int) progress)) + " %", xPosition,yPosition , textPaint);
                canvas.restore();
                break;

            case STATE_FAILED:
                canvas.save();
                // The label is rotated again by failAngle about a point just above its baseline,
                // so it turns by twice failAngle overall.
                canvas.rotate(failAngle, pivotX, pivotY);
                canvas.drawPath(arrowPath, fillPaint);
                canvas.rotate(failAngle, pivotX, yPosition-strokeOffset/7);
                // This colour stays in textPaint until setPercentage resets it to black.
                textPaint.setColor(getResources().getColor(R.color.red_wine));
                xPosition = Math.max(getPaddingLeft()-(int) (arrowSize / 3.2f), progress * viewWidth / 100 - (int) (arrowSize / 3.2f));

                canvas.drawText(getResources().getString(R.string.failed), xPosition, yPosition, textPaint);
                canvas.restore();
                break;

            case STATE_SUCCESS:
                xPosition = Math.max(getPaddingLeft()-(int) (arrowSize / 3.2f), progress * viewWidth / 100 - (int) (arrowSize / 3.2f));
                canvas.save();
                textPaint.setColor(getResources().getColor(R.color.green_grass));
                Matrix matrix = new Matrix();
                // A value of 1 draws the bubble normally, -1 mirrors it about the tip, and 0, the
                // field default, collapses it.
                matrix.setScale(flipScale, 1, pivotX, pivotY);
                canvas.concat(matrix);
                canvas.drawPath(arrowPath, fillPaint);
                // The second concat scales the text by flipScale squared, so at -1 the label stays
                // readable and at 0.5 it is a quarter of its width.
                canvas.concat(matrix);
                canvas.drawText(getResources().getString(R.string.done), xPosition, yPosition, textPaint);
                canvas.restore();
            default:
                break;
        }
        canvas.drawPath(progressPath, progressPaint);
        canvas.drawPath(iconPath, iconPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the right padding is removed, so 100 percent lands at w minus that padding, for
        // example 1080 - 90 = 990.
        viewWidth = w - getPaddingRight();
        viewHeight = h;
        String.format("width and height measured are %d and %d", viewWidth, viewHeight);
    }

    /**
     * Target of the animator's "progress" property; buildArrowPath also refreshes the pivot before
     * the redraw.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        buildProgressPath();
        buildIconPath();
        buildArrowPath();
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setFailAngle(float angle) {
        this.failAngle = angle;
        buildProgressPath();
        buildIconPath();
        buildArrowPath();
        invalidate();
    }

    public void setFlip(float flip) {
        this.flipScale = flip;
        buildProgressPath();
        buildIconPath();
        buildArrowPath();
        invalidate();
    }

    public void setPercentage(float percentage) {
        // Values outside 0 to 100 throw before any state changes.
        if (percentage < 0 || percentage > 100) {
            throw new IllegalArgumentException("setPercentage not between 0 and 100");
        }
        state = State.STATE_WORKING;
        textPaint.setColor(0xff000000);
        this.targetProgress = percentage;
        ObjectAnimator mProgressAnimator = ObjectAnimator.ofFloat(this, "progress", getProgress(), targetProgress);
        mProgressAnimator.setInterpolator(new DecelerateInterpolator());
        // Duration grows with distance: 0 to 100 takes 1250 + 1000/2 = 1750 ms, and 40 to 50 takes
        // 1300 ms.
        mProgressAnimator.setDuration((long) (1250 + Math.abs(targetProgress*10-getProgress()*10)/2));
        mProgressAnimator.start();
    }
}
