/*
 * Seek bar listener for letter spacing in the sticker editor. While dragging it shows the raw
 * progress and applies progress / 50 to the preview. On release it stores that same value in
 * owner.letterSpacing and puts back the label string.
 */
package garteto.audiotrim;

import android.widget.SeekBar;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;

public class SpacingListener implements SeekBar.OnSeekBarChangeListener
{
	public final TextStickerEditorDialog owner;
    
    public SpacingListener(final TextStickerEditorDialog owner) {
        this.owner = owner;
    }
    
    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
        // For example, progress 25 gives 0.5, in the em units that TextView.setLetterSpacing uses.
        this.owner.letterSpacing = seekBar.getProgress() / 50.0f;
        this.owner.textSpacingLabel.setText(R.string.spacing);
    }
    
    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
    }
    
    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        this.owner.previewText.setLetterSpacing(progress / 50.0f);
        this.owner.textSpacingLabel.setText(progress + "");
    }
}
