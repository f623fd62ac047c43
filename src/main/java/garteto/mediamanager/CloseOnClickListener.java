/*
 * Cancels the dialog it is attached to, then refreshes the static VideoResizeFragment adapter; the
 * constructor argument is ignored.
 */
package garteto.mediamanager;

import android.content.DialogInterface;

public class CloseOnClickListener implements DialogInterface.OnClickListener {
    public CloseOnClickListener(VideoResizeFragment videoResizeFragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        // for refreshing UI after the dialog is cancelled
        VideoResizeFragment.adapter.notifyDataSetChanged();
    }
}
