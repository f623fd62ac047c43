package valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.sticker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text preview of the sticker editor. It is kept within parentWidth x parentHeight (the video's
 * size) when those are set.
 */
public class AutoResizeTextView extends AppCompatTextView {
    public int parentWidth;
    public int parentHeight;

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(limit(widthMeasureSpec, parentWidth), limit(heightMeasureSpec, parentHeight));
    }

    private static int limit(int measureSpec, int max) {
        if (max <= 0) {
            return measureSpec;
        }
        int size = MeasureSpec.getMode(measureSpec) == MeasureSpec.UNSPECIFIED ? max : Math.min(MeasureSpec.getSize(measureSpec), max);
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
    }
}
