/*
 * Controls the preview background opacity: dragging shows the percent and previews the alpha live,
 * and releasing stores it on the editor.
 */
package garteto.audiotrim;

import android.widget.SeekBar;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;

import androidx.core.graphics.ColorUtils;

public class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {

    public final TextStickerEditorDialog owner;

    public OpacitySeekListener(TextStickerEditorDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        String demo = "" + progress;
        owner.bgLabel.setText(demo);
        // Maps 0–100 to 0–255 with integer division, e.g. 50 gives 12750/100 = 127.
        int alpha = progress * 255 / 100;
        int color = ColorUtils.setAlphaComponent(owner.bgColor, alpha);
        owner.previewText.setBackgroundColor(color);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // nothing to write here
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        owner.bgProgress = seekBar.getProgress();
        // Stored as a float, so 50 gives 127.5; the color picker casts it to int, giving 127.
        owner.bgAlpha = 255 * owner.bgProgress / 100f;
        owner.bgLabel.setText(R.string.text_opacity);

    }
}
