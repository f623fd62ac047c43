/*
 * Seek bar listener for shadow radius in the sticker editor. While dragging it enforces a floor,
 * shows the raw progress and redraws the preview shadow with the owner's current offsets and
 * color. On release it stores progress / 10 in owner.shadowRadius and restores the label string,
 * so the number shows only during a drag.
 */
package garteto.audiotrim;

import android.os.Build;
import android.widget.SeekBar;
import android.widget.Toast;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;

public class ShadowListener implements SeekBar.OnSeekBarChangeListener
{
    public final TextStickerEditorDialog owner;
    
    public ShadowListener(final TextStickerEditorDialog owner) {
        this.owner = owner;
    }
    
    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
        this.owner.shadowRadius = seekBar.getProgress() / 10.0f;
        this.owner.shadowRadiusLabel.setText(R.string.shadow_radius);
    }
    
    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
    }
    
    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        // On API 23 and below, progress under 11 is set back to 11 with a toast, so the radius
        // there never goes below 1.1. Elsewhere the floor is 1, which is 0.1. setProgress fires
        // this callback again with the corrected value.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M && progress < 11) {
            seekBar.setProgress(11);
            Toast.makeText(this.owner.context, "Your device isn't Compatible with lower Shadow", Toast.LENGTH_SHORT).show();
            return;
        }
        if (progress < 1) {
            seekBar.setProgress(1);
            return;
        }
        this.owner.shadowRadiusLabel.setText(progress + "");
        this.owner.previewText.setShadowLayer(progress / 10.0f, this.owner.shadowX, this.owner.shadowY, this.owner.shadowColor);
    }
}
