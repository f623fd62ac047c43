/*
 * Dismisses a dialog, then redraws every row of VideoToGifOutputFragment's shared static adapter,
 * leaving its items and selection as they were.
 */
package garteto.mediamanager;

import android.content.DialogInterface;

public class DismissBulkDeleteListener implements DialogInterface.OnClickListener {
    public DismissBulkDeleteListener(VideoToGifOutputFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        VideoToGifOutputFragment.adapter.notifyDataSetChanged();
    }
}
