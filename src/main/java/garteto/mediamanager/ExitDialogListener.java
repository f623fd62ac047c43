/*
 * Cancels the dialog and redraws every row of CropVideoListFragment's static adapter; the fragment
 * passed to the constructor is not stored.
 */
package garteto.mediamanager;

import android.content.DialogInterface;

public class ExitDialogListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        CropVideoListFragment.adapter.notifyDataSetChanged();
    }

    public ExitDialogListener(CropVideoListFragment cropVideoListFragment) {
	}
}
