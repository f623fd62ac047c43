/*
 * Closes a dialog and then redraws every row of BlurMaskOutputFragment's shared static adapter,
 * leaving the items and the selection unchanged.
 */
package garteto.mediamanager;

import android.content.DialogInterface;

public class BlurMaskDeleteCancelListener implements DialogInterface.OnClickListener {
    public BlurMaskDeleteCancelListener(BlurMaskOutputFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        BlurMaskOutputFragment.adapter.notifyDataSetChanged();
    }
}
