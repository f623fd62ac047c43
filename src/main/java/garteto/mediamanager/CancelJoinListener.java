/*
 * Negative-button handler that cancels the dialog and then redraws every row of
 * RotateVideoListFragment's static adapter; its constructor argument is ignored.
 */
package garteto.mediamanager;

import android.content.DialogInterface;

public class CancelJoinListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        RotateVideoListFragment.adapter.notifyDataSetChanged();
    }

    public CancelJoinListener(RotateVideoListFragment fragment) {
	}
}
