package garteto.mediamanager;

import android.content.DialogInterface;

/**
 * Negative button of the GifToVideoOutputFragment delete dialog. It closes the dialog and redraws the list
 * unchanged; the constructor argument is not kept.
 */
public class CancelDialogListener implements DialogInterface.OnClickListener {

    public CancelDialogListener(GifToVideoOutputFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        GifToVideoOutputFragment.adapter.notifyDataSetChanged();
    }

}
