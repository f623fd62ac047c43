/*
 * Cancel button of a delete dialog in VideoMotionFragment: closes the dialog and refreshes the
 * shared adapter without touching any file.
 */
package garteto.mediamanager;

import android.content.DialogInterface;

public class VideoMotionDeleteCancelListener implements DialogInterface.OnClickListener
{
    public VideoMotionDeleteCancelListener(final VideoMotionFragment owner) {
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int i) {
        dialogInterface.cancel();
        VideoMotionFragment.adapter.notifyDataSetChanged();
    }
}
