/*
 * Dialog button handler that cancels the dialog reporting the click; the constructor's dialog
 * argument is not stored.
 */
package garteto.audiotrim;

import android.content.DialogInterface;

public class CancelClickListener implements DialogInterface.OnClickListener {

    public CancelClickListener(TextStickerEditorDialog dialog) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
