package garteto.mediamanager;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.view.ActionMode;
import garteto.listener.ItemClickListener;
import garteto.model.VideoItem;
import garteto.util.StringUtils;

/**
 * Click handler for rows of RotateVideoListFragment. A click toggles the row's selection and keeps
 * the action mode title in step with the selected count. Long clicks do nothing.
 */
public class RotateVideoSelectionListener implements ItemClickListener {

    public final RotateVideoListFragment owner;

    public RotateVideoSelectionListener(RotateVideoListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(View view, VideoItem model, int position) {
        RotateVideoListFragment owner = this.owner;
        if (owner == null) {
            // throw null raises a NullPointerException, so a missing owner fails here rather than
            // further down.
            throw null;
        }
        // The action mode is started only on the first click, while the static field is still
        // empty and getActivity() is non-null. Later clicks reuse the stored mode.
        if (RotateVideoListFragment.actionMode == null && owner.getActivity() != null) {
            RotateVideoListFragment.actionMode = ((AppCompatActivity) owner.getActivity())
                    .startSupportActionMode(owner.actionModeCallback);
        }
        RotateVideoListFragment.adapter.toggleSelection(position);
        int selectedCount = RotateVideoListFragment.adapter.getSelectedCount();
        // This is copied to the owner before the title is built, because the title calls read
        // owner.selectedCount and not the local.
        owner.selectedCount = selectedCount;
        ActionMode actionMode = RotateVideoListFragment.actionMode;
        if (actionMode != null) {
            // When the last row is deselected, finish() is called and the title is left as it was.
            if (selectedCount == 0) {
                actionMode.finish();
            } else {
                // The singular suffix is used only for exactly one item. A count of 3 takes "
                // Items selected".
                if (selectedCount == 1) {
                    StringUtils.setActionModeTitle(new StringBuilder(), owner.selectedCount, " Item selected", actionMode);
                } else {
                    StringUtils.setActionModeTitle(new StringBuilder(), owner.selectedCount, " Items selected", actionMode);
                }
                RotateVideoListFragment.actionMode.invalidate();
            }
        }
    }

    @Override
    public void onItemLongClick(View view, VideoItem model, int position) {

    }
}
