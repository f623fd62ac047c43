/*
 * Turns taps on VideoCutterFragment's video items into multi-select. The first tap opens a
 * contextual action mode that is kept in a static field. Each tap toggles that item in the shared
 * static adapter and refreshes the fragment's selectedCount. The mode's title follows the count,
 * and the mode is closed when the count drops to zero.
 */
package garteto.mediamanager;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.view.ActionMode;
import garteto.listener.ItemClickListener;
import garteto.model.VideoItem;
import garteto.util.StringUtils;

public class GridSelectionListener implements ItemClickListener {
    public final VideoCutterFragment owner;

    public GridSelectionListener(VideoCutterFragment videoCutterFragment) {
        this.owner = videoCutterFragment;
    }

    @Override
    public void onItemLongClick(View view, VideoItem videoItem, int i) {

    }

    @Override
    public void onItemClick(View view, final VideoItem videoItem, int i) {
        if (VideoCutterFragment.actionMode == null && this.owner.getActivity() != null) {
            // The host activity must be an AppCompatActivity for this cast to succeed.
            VideoCutterFragment.actionMode = ((AppCompatActivity) this.owner.getActivity()).startSupportActionMode(this.owner.actionModeCallback);
        }
        VideoCutterFragment.videoAdapter.toggleSelection(i);
        VideoCutterFragment fragment = this.owner;
        fragment.selectedCount = VideoCutterFragment.videoAdapter.getSelectedCount();
        ActionMode actionMode = VideoCutterFragment.actionMode;
        if (actionMode != null) {
            // Deselecting the last item ends the mode instead of showing a zero count.
            if (fragment.selectedCount == 0) {
                actionMode.finish();
            } else {
                if (fragment.selectedCount == 1) {
                    StringUtils.setActionModeTitle(new StringBuilder(), fragment.selectedCount, " Item selected", actionMode);
                } else {
                    StringUtils.setActionModeTitle(new StringBuilder(), fragment.selectedCount, " Items selected", actionMode);
                }
                // invalidate makes the framework call the callback's onPrepareActionMode again
                // after the count changes.
                VideoCutterFragment.actionMode.invalidate();
            }
        }
    }
}
