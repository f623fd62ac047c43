/*
 * Answers "No" on the crop-video delete dialog by closing it and redrawing all rows of
 * CropVideoListFragment's shared adapter.
 */
package garteto.mediamanager;

import android.content.DialogInterface;

public class CropDeleteCancelListener implements DialogInterface.OnClickListener {

    public CropDeleteCancelListener(CropVideoListFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        CropVideoListFragment.adapter.notifyDataSetChanged();

    }
}
