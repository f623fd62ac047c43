package garteto.mediamanager;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;

import garteto.listener.ItemClickListener;
import garteto.model.VideoItem;
import garteto.util.StringUtils;

/**
 * Drives multi-select for VideoListFragment: toggles a row, keeps the count, and sets the mode
 * title.
 */
public class MirrorVideoSelectionListener implements ItemClickListener {

    public final VideoListFragment fragment;

    public MirrorVideoSelectionListener(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, VideoItem media, int position) {
        // start the action mode on the first selection
        if (VideoListFragment.actionMode == null && fragment.getActivity() != null) {
            // The started mode is kept in the static field so later clicks reuse it.
            VideoListFragment.actionMode = ((AppCompatActivity) fragment.getActivity()).startSupportActionMode(fragment.callback);
        }
        VideoListFragment.adapter.toggleSelection(position);
        int count = VideoListFragment.adapter.getSelectedCount();
        fragment.selectedCount = count;
        ActionMode mode = VideoListFragment.actionMode;
        // With no activity the mode never starts: the row still toggles, but no title is shown.
        if (mode != null) {
            // Deselecting the last item ends the mode.
            if (count == 0) {
                mode.finish();
            } else {
                // For example 1 gives "1 Item selected" and 3 gives "3 Items selected".
                if (count == 1) {
                    StringUtils.setActionModeTitle(new StringBuilder(), fragment.selectedCount, " Item selected", mode);
                } else {
                    StringUtils.setActionModeTitle(new StringBuilder(), fragment.selectedCount, " Items selected", mode);
                }
                // Asks the mode to prepare its menu again for the new count.
                VideoListFragment.actionMode.invalidate();
            }
        }
    }


    @Override
    public void onItemLongClick(View v, VideoItem media, int position) {
        // ignore
    }
}
