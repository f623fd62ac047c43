/*
 * Handles taps in VideoToGifOutputFragment's list by toggling the row's selection in the shared
 * adapter and keeping the action mode in step with the count. Long clicks do nothing.
 */
package garteto.mediamanager;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.view.ActionMode;
import garteto.listener.ItemClickListener;
import garteto.model.VideoItem;
import garteto.util.StringUtils;

/**
 * A tap toggles selection in VideoToGifOutputFragment; the first tap also opens the action mode.
 */
public class ItemSelectionClickListener implements ItemClickListener {

    public final VideoToGifOutputFragment owner;

    public ItemSelectionClickListener(VideoToGifOutputFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemLongClick(View view, VideoItem videoItem, int position) {
        //do nothing so far
    }

    //Override method for multi-selection on the list
    @Override
    public void onItemClick(View view, VideoItem videoItem, int position) {
        if (owner == null) {
            // throw null raises a NullPointerException at once when no fragment was given.
            throw null;
        }
        // A new action mode starts only when none is open and the fragment is attached; a detached
        // fragment still toggles the row.
        if (VideoToGifOutputFragment.actionMode == null && owner.getActivity() != null) {
            VideoToGifOutputFragment.actionMode = ((AppCompatActivity) owner.getActivity()).startSupportActionMode(owner.actionCallback);
        }
        VideoToGifOutputFragment.adapter.toggleSelection(position);
        // Recounted after each toggle, so the title matches the adapter.
        owner.selectedCount = VideoToGifOutputFragment.adapter.getSelectedCount();
        ActionMode actionMode = VideoToGifOutputFragment.actionMode;
        if (actionMode != null) {
            int size = owner.selectedCount;
            if (size == 0) {
                // nothing selected any more: close the action mode
                actionMode.finish();
                return;
            }
            // A count of one takes the singular suffix, any higher count the plural.
            if (size == 1) {
                StringBuilder sb = new StringBuilder();
                StringUtils.setSelectionTitle(sb, owner.selectedCount, " Item selected", actionMode);
            } else {
                StringBuilder sb2 = new StringBuilder();
                StringUtils.setSelectionTitle(sb2, owner.selectedCount, " Items selected", actionMode);
            }
            // invalidate() makes the action mode prepare its menu again for the new count.
            VideoToGifOutputFragment.actionMode.invalidate();
        }
    }
}
