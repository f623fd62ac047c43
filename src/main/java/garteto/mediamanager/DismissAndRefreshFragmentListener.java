/*
 * Closes the dialog and redraws every row of MirrorVideoOutputFragment's shared adapter, which
 * must be set when the click arrives.
 */
package garteto.mediamanager;

import android.content.DialogInterface;

/**
 * Cancels the dialog, then redraws the whole MirrorVideoOutputFragment list.
 */
public class DismissAndRefreshFragmentListener implements DialogInterface.OnClickListener {

    /**
     * The fragment is not stored; only the static adapter is used.
     */
    public DismissAndRefreshFragmentListener(MirrorVideoOutputFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        MirrorVideoOutputFragment.adapter.notifyDataSetChanged();
    }
}
