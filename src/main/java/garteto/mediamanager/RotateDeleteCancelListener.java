/*
 * Answers "No" on the rotate-video delete dialog by closing it and redrawing all rows of
 * RotateVideoListFragment's shared adapter.
 */
package garteto.mediamanager;

import android.content.DialogInterface;

public class RotateDeleteCancelListener implements DialogInterface.OnClickListener {

    public RotateDeleteCancelListener(RotateVideoListFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        RotateVideoListFragment.adapter.notifyDataSetChanged();

    }
    
    
    
    
}
