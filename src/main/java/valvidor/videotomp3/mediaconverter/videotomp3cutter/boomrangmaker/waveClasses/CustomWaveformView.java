package valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.waveClasses;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The waveform for decoded audio (FormatChecker data). Unlike WaveformRegular, whose zoom the
 * cutter changes itself, it changes its own zoom level, rescaling the selection and keeping the
 * view's centre in place.
 */
public class CustomWaveformView extends WaveformRegular {

    public interface Listener extends WaveformRegular.Listener {
    }

    public CustomWaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void zoomIn() {
        if (zoomLevel < zoomLevels - 1) {
            zoomLevel++;
            rescale(zoomLengths[zoomLevel] / (float) zoomLengths[zoomLevel - 1]);
        }
    }

    public void zoomOut() {
        if (zoomLevel > 0) {
            zoomLevel--;
            rescale(zoomLengths[zoomLevel] / (float) zoomLengths[zoomLevel + 1]);
        }
    }

    public void rescale(float ratio) {
        int halfWidth = getMeasuredWidth() / 2;
        startFrame = (int) (startFrame * ratio);
        endFrame = (int) (endFrame * ratio);
        scrollOffset = Math.max(0, (int) ((scrollOffset + halfWidth) * ratio) - halfWidth);
        invalidate();
    }
}
