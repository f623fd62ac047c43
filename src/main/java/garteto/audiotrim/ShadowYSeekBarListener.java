/*
 * Mirrors the X listener for the vertical shadow offset. Progress minus 50 is shown and applied
 * live, with the Y value replaced and the other shadow settings kept.
 */
package garteto.audiotrim;

import android.widget.SeekBar;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;

public class ShadowYSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final TextStickerEditorDialog owner;

    public ShadowYSeekBarListener(TextStickerEditorDialog owner1) {
        owner = owner1;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Here too progress 50 means no offset; for example, 20 gives -30 and moves the shadow
        // upward on screen.
        int sy = progress - 50;
        owner.shadowYLabel.setText(sy + "");
        owner.previewText.setShadowLayer(owner.shadowRadius, owner.shadowX, sy, owner.shadowColor);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The value is stored on release and the label text reset, so ShadowXSeekBarListener picks
        // up this Y value for its live preview.
        owner.shadowY = seekBar.getProgress() - 50;
        owner.shadowYLabel.setText(R.string.shadow_y);
    }
}
