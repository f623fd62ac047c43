/*
 * Seek bar listener for text opacity in the sticker editor. While dragging it shows the raw
 * progress and sets the preview's alpha. On release it stores the progress in owner.textAlpha and
 * puts back the label string.
 */
package garteto.audiotrim;

import android.widget.SeekBar;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;

public class OpacityListener implements SeekBar.OnSeekBarChangeListener {
    
    public final TextStickerEditorDialog owner;
    
    public OpacityListener(final TextStickerEditorDialog owner) {
        this.owner = owner;
    }
    
    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
        this.owner.textAlpha = seekBar.getProgress();
        this.owner.textAlphaLabel.setText(R.string.text_opacity);
    }
    
    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
    }
    
    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        this.owner.textAlphaLabel.setText(progress + "");
        // Divides by 100 to get a view alpha, so progress 40 gives 0.4. textAlpha itself keeps the
        // raw progress, not this fraction.
        this.owner.previewText.setAlpha(progress / 100.0f);
    }
}
