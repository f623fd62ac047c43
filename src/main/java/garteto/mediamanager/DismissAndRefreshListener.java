package garteto.mediamanager;

import android.content.DialogInterface;

/**
 * Cancels the dialog, then redraws the whole VideoCutterListFragment list.
 */
public class DismissAndRefreshListener implements DialogInterface.OnClickListener {

    public DismissAndRefreshListener(VideoCutterListFragment videoCutterListFragment3) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        VideoCutterListFragment.adapter.notifyDataSetChanged();
    }
}
