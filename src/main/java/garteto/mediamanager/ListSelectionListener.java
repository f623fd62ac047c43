/*
 * Makes AddTextFragment's list multi-selectable by tapping. A tap first opens the static action
 * mode if none is active and the fragment has an activity. It then toggles the tapped position in
 * the shared adapter and copies the adapter's selected count into the fragment. The title uses a
 * singular suffix when exactly one item is selected and a plural one otherwise.
 */
package garteto.mediamanager;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.view.ActionMode;
import garteto.listener.ItemClickListener;
import garteto.model.VideoItem;
import garteto.util.StringUtils;

public class ListSelectionListener implements ItemClickListener {
    public final AddTextFragment owner;

    public ListSelectionListener(AddTextFragment addTextFragment) {
        this.owner = addTextFragment;
    }

    @Override
    public void onItemLongClick(View view, VideoItem videoItem, int i) {

    }

    @Override
    public void onItemClick(View view, final VideoItem videoItem, int i) {
        if (AddTextFragment.actionMode == null && this.owner.getActivity() != null) {
            // This throws a ClassCastException unless the host activity is an AppCompatActivity.
            AddTextFragment.actionMode = ((AppCompatActivity) this.owner.getActivity()).startSupportActionMode(this.owner.actionModeCallback);
        }
        AddTextFragment.videoAdapter.toggleSelection(i);
        AddTextFragment fragment = this.owner;
        fragment.selectedCount = AddTextFragment.videoAdapter.getSelectedCount();
        ActionMode actionMode = AddTextFragment.actionMode;
        if (actionMode != null) {
            if (fragment.selectedCount == 0) {
                // With nothing selected left, the mode is finished and no title is set.
                actionMode.finish();
            } else {
                if (fragment.selectedCount == 1) {
                    StringUtils.setActionModeTitle(new StringBuilder(), fragment.selectedCount, " Item selected", actionMode);
                } else {
                    StringUtils.setActionModeTitle(new StringBuilder(), fragment.selectedCount, " Items selected", actionMode);
                }
                // invalidate asks the framework to prepare the action mode's menu again after the
                // title changes.
                AddTextFragment.actionMode.invalidate();
            }
        }
    }
}
