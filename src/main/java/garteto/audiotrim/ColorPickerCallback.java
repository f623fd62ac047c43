/*
 * Applies a color picked from the palette to the part of the text sticker preview being edited:
 * text, shadow or background. The editor's mode flags are checked in that order, so the first flag
 * set wins. The chosen color and its palette index are written back onto the editor before the
 * preview is redrawn.
 */
package garteto.audiotrim;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;

import garteto.adapter.ColorAdapter;
import androidx.core.graphics.ColorUtils;

public class ColorPickerCallback implements ColorAdapter.ColorPickListener {

    public final TextStickerEditorDialog owner;

    public ColorPickerCallback(TextStickerEditorDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onColorChanged(int color, int colorPos) {
        if (owner.textMode) {
            owner.textColor = color;
            owner.textColorPos = colorPos;
            owner.previewText.setTextColor(color);
        } else if (owner.shadowMode) {
            owner.shadowColor = color;
            owner.shadowColorPos = colorPos;

            // Palette index 0 hides the shadow controls; any other index shows them.
            if (colorPos == 0)
                TextStickerEditorDialog.hideWithAnimation(owner, owner.shadowGroup);
            else
                owner.showWithAnimation(owner.shadowGroup);

            owner.previewText.setShadowLayer(owner.shadowRadius, owner.shadowX, owner.shadowY, owner.shadowColor);
        } else if (owner.bgMode) {
            owner.bgColor = color;
            owner.bgPosition = colorPos;

            if (colorPos == 0)
            {
                owner.bgAlpha = 0;
                // Index 0 clears the opacity. setProgress may fire the seek listener, which writes
                // a number into the label, so the label is reset after it.
                owner.bgSeekBar.setProgress(0);
                owner.bgLabel.setText(R.string.text_opacity);
            }

            int color1 = ColorUtils.setAlphaComponent(color, (int) owner.bgAlpha);
            owner.previewText.setBackgroundColor(color1);

            if (owner.bgPosition == 0)
                TextStickerEditorDialog.hideWithAnimation(owner, owner.bgGroup);
            else
                owner.showWithAnimation(owner.bgGroup);
        }

    }

}
