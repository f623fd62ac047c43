/*
 * Dialog button handler that calls reset on the stored text sticker editor, ignoring which button
 * was pressed.
 */
package garteto.audiotrim;

import android.content.DialogInterface;

public class ConfirmClickListener implements DialogInterface.OnClickListener {

    public final TextStickerEditorDialog owner;

    public ConfirmClickListener(TextStickerEditorDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.reset();
    }
}
