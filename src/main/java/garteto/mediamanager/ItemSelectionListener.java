/*
 * Multi-selection for SlideShowOutputFragment's list: each tap flips the row's selection in the
 * static adapter, opening the action mode on the first selection and closing it when none is left.
 * The count is kept on the fragment and shown in the action-mode title.
 */
package garteto.mediamanager;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.view.ActionMode;
import garteto.listener.ItemClickListener;
import garteto.model.VideoItem;
import garteto.util.StringUtils;

/**
 * A tap toggles selection in SlideShowOutputFragment and keeps the action-mode title in step with
 * the count.
 */
public class ItemSelectionListener implements ItemClickListener {

    public final SlideShowOutputFragment owner;

    public ItemSelectionListener(SlideShowOutputFragment owner) {
        this.owner = owner;
    }

    //Override method for multi-selection on the list
    @Override
    public void onItemClick(View view, VideoItem videoItem, int position) {
        SlideShowOutputFragment fragment = this.owner;
        if (fragment == null) {
            // throw null raises a NullPointerException at once if no fragment was given.
            throw null;
        }
        if (SlideShowOutputFragment.actionMode == null && fragment.getActivity() != null) {
            // startSupportActionMode needs an AppCompatActivity host; the mode is kept statically
            // so later taps reuse it.
            SlideShowOutputFragment.actionMode = ((AppCompatActivity) fragment.getActivity()).startSupportActionMode(fragment.actionModeCallback);
        }
        SlideShowOutputFragment.adapter.toggleSelection(position);
        // The count is kept on the fragment as well as shown in the title.
        fragment.selectedCount = SlideShowOutputFragment.adapter.getSelectedCount();
        ActionMode actionMode = SlideShowOutputFragment.actionMode;
        if (actionMode != null) {
            int size = fragment.selectedCount;
            // One row selected and tapped again gives 0, so the mode finishes and no title is set.
            if (size == 0) {
                // nothing selected any more: close the action mode
                actionMode.finish();
                return;
            }
            if (size == 1) {
                StringBuilder sb = new StringBuilder();
                StringUtils.setSelectionTitle(sb, fragment.selectedCount, " Item selected", actionMode);
            } else {
                StringBuilder sb2 = new StringBuilder();
                StringUtils.setSelectionTitle(sb2, fragment.selectedCount, " Items selected", actionMode);
            }
            // Asks the action mode to prepare its menu again.
            SlideShowOutputFragment.actionMode.invalidate();
        }
    }

    //do nothing on LongClick
    @Override
    public void onItemLongClick(View view, VideoItem videoItem, int position) {

    }
}
