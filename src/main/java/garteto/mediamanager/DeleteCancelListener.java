/*
 * Handles the No button of MirrorVideoOutputFragment's delete dialog: it cancels the dialog and
 * redraws every row of the static adapter.
 */
package garteto.mediamanager;

import android.content.DialogInterface;

public class DeleteCancelListener implements DialogInterface.OnClickListener {
    public DeleteCancelListener(MirrorVideoOutputFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        MirrorVideoOutputFragment.adapter.notifyDataSetChanged();
    }
}
