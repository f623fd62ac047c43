/*
 * Handles taps on videos in CropVideoListFragment. Each tap toggles that row in the shared adapter
 * and opens the contextual action bar if none is open. The bar's title follows the selected count,
 * and the bar closes when the count drops to zero.
 */
package garteto.mediamanager;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.view.ActionMode;
import garteto.listener.ItemClickListener;
import garteto.model.VideoItem;
import garteto.util.StringUtils;

public class VideoItemClickListener implements ItemClickListener
{
    public final CropVideoListFragment owner;

    public VideoItemClickListener(final CropVideoListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(final View v, final VideoItem video, final int listPosition) {
        final CropVideoListFragment fragment = this.owner;
        // Start the contextual action bar on the first selection
        if (CropVideoListFragment.actionMode == null && fragment.getActivity() != null) {
            // startSupportActionMode needs an AppCompatActivity host, and the cast throws for any
            // other activity type.
            CropVideoListFragment.actionMode = ((AppCompatActivity) fragment.getActivity()).startSupportActionMode(fragment.actionModeCallback);
        }
        CropVideoListFragment.adapter.toggleSelection(listPosition);
        final int selectedCount = CropVideoListFragment.adapter.getSelectedCount();
        fragment.selectedCount = selectedCount;
        final ActionMode mode = CropVideoListFragment.actionMode;
        if (mode != null) {
            // Deselecting the last item closes the bar; the singular suffix is used only for a
            // count of exactly 1, so 3 gets " Items selected".
            if (selectedCount == 0) {
                mode.finish();
            } else {
                if (selectedCount == 1) {
                    StringUtils.setActionModeTitle(new StringBuilder(), fragment.selectedCount, " Item selected", mode);
                } else {
                    StringUtils.setActionModeTitle(new StringBuilder(), fragment.selectedCount, " Items selected", mode);
                }
                // invalidate makes the action mode run onPrepareActionMode again for the new
                // selection.
                CropVideoListFragment.actionMode.invalidate();
            }
        }
    }

    /**
     * Long presses are ignored.
     */
    @Override
    public void onItemLongClick(final View view, final VideoItem video, final int listPosition) {
    }
}
