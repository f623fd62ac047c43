package garteto.mediamanager;

import android.content.DialogInterface;

/**
 * Cancels the dialog, then redraws the whole VideoListFragment list.
 */
public class DismissAndRefreshFragmentListener implements DialogInterface.OnClickListener {

    public DismissAndRefreshFragmentListener(VideoListFragment videoListFragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        VideoListFragment.adapter.notifyDataSetChanged();
    }
}
