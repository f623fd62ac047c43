/*
 * Controls the horizontal shadow offset of a text-sticker preview from a seek bar. While dragging,
 * the offset is shown in a label and applied live to the preview.
 */
package garteto.audiotrim;

import android.widget.SeekBar;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;

public class ShadowXSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final TextStickerEditorDialog owner;

    public ShadowXSeekBarListener(TextStickerEditorDialog owner1) {
        owner = owner1;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is shifted so that 50 is the centre: 0 gives -50, 50 gives 0 and 80 gives 30.
        int sx = progress - 50;
        owner.shadowXLabel.setText(sx + "");
        owner.previewText.setShadowLayer(owner.shadowRadius, sx, owner.shadowY, owner.shadowColor);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The offset is stored only on release, so ShadowYSeekBarListener, which reads
        // owner.shadowX, uses the last released value. The label then goes back to its title.
        owner.shadowX = seekBar.getProgress() - 50;
        owner.shadowXLabel.setText(R.string.shadow_x);
    }
}
