/*
 * Cancels the dialog it is attached to, then refreshes the static GifToVideoOutputFragment
 * adapter; the constructor argument is ignored.
 */
package garteto.mediamanager;

import android.content.DialogInterface;

public class DismissOnClickListener implements DialogInterface.OnClickListener {
    public DismissOnClickListener(GifToVideoOutputFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        // for refreshing UI after the dialog is cancelled
        GifToVideoOutputFragment.adapter.notifyDataSetChanged();
    }
}
