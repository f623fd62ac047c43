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
        SlideShowOutputFragment videoListFragmentMain = this.owner;
        if (videoListFragmentMain == null) {
            throw null;
        }
        // Only one action mode is kept, in a static field. With no activity attached, the
        // selection still changes but no mode opens.
        if (SlideShowOutputFragment.actionMode == null && videoListFragmentMain.getActivity() != null) {
            SlideShowOutputFragment.actionMode = ((AppCompatActivity) videoListFragmentMain.getActivity()).startSupportActionMode(videoListFragmentMain.actionModeCallback);
        }
        SlideShowOutputFragment.adapter.toggleSelection(position);
        // The count is taken after toggling, so the tap just made is counted.
        videoListFragmentMain.selectedCount = SlideShowOutputFragment.adapter.getSelectedCount();
        ActionMode actionMode = SlideShowOutputFragment.actionMode;
        if (actionMode != null) {
            int size = videoListFragmentMain.selectedCount;
            // Deselecting the last item closes the mode, with no title update.
            if (size == 0) {
                // nothing selected any more: close the action mode
                actionMode.finish();
                return;
            }
            // The singular suffix is used only for exactly one item.
            if (size == 1) {
                StringBuilder sb = new StringBuilder();
                StringUtils.setSelectionTitle(sb, videoListFragmentMain.selectedCount, " Item selected", actionMode);
            } else {
                StringBuilder sb2 = new StringBuilder();
                StringUtils.setSelectionTitle(sb2, videoListFragmentMain.selectedCount, " Items selected", actionMode);
            }
            SlideShowOutputFragment.actionMode.invalidate();
        }
    }

    //do nothing on LongClick
    @Override
    public void onItemLongClick(View view, VideoItem videoItem, int position) {

    }
}
