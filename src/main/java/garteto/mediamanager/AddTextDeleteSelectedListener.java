/*
 * Handles confirmation of deleting the selected videos from the AddTextFragment list through the
 * fragment's shared static adapter. It first copies the selected positions, then removes rows and
 * media entries in reverse order. It records whether any removal threw, picks a message from that
 * and the remaining selection count, and then closes the action mode and the dialog.
 */
package garteto.mediamanager;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.ArrayList;

import androidx.appcompat.view.ActionMode;
import garteto.adapter.VideoListAdapter;
import garteto.audioload.MediaShareHelper;
import garteto.util.StringUtils;

/**
 * Positive button of the multi-delete dialog in AddTextFragment. It removes every selected
 * row and its file, reports the result, ends selection mode and updates the empty-state view.
 */
public class AddTextDeleteSelectedListener implements DialogInterface.OnClickListener {
    public final AddTextFragment fragment;
    public final ActionMode actionMode;
    public AddTextDeleteSelectedListener(AddTextFragment fragment, ActionMode actionMode) {
        this.fragment = fragment;
        this.actionMode = actionMode;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        VideoListAdapter adapter = AddTextFragment.videoAdapter;
        // Collect the selected positions, then delete from the last one down so earlier positions stay valid
        ArrayList selectedItems = new ArrayList<>(adapter.selectedItems.size());
        // The loop body is empty; each StringUtils.addKeyAt call returns the next index to visit.
        for (int index = 0; index < adapter.selectedItems.size(); index = StringUtils.addKeyAt(adapter.selectedItems, index, selectedItems, index, 1)) {
        }
        boolean failed = false;
        for (int index = selectedItems.size() - 1; index >= 0; --index) {
            VideoListAdapter currentAdapter = AddTextFragment.videoAdapter;
            int position = (Integer) selectedItems.get(index);
            try {
                // If the list is already empty, the position is skipped silently; an out-of-range
                // position throws and counts as a failure.
                if (currentAdapter.items.size() > 0) {
                    String path = String.valueOf(currentAdapter.items.get(position).path);
                    File file = new File(path);
                    // The row is removed before the media-store call, so a failure there still
                    // leaves the row gone from the list.
                    currentAdapter.items.remove(position);
                    MediaShareHelper.removeFileFromMediaStore(currentAdapter.context, currentAdapter.audioUri, file);
                    // Resetting lastSelected to -1 keeps it from pointing at a row that has
                    // shifted or vanished.
                    currentAdapter.lastSelected = -1;
                    int itemCount = currentAdapter.getItemCount();
                    // Rows from the removed position onward shift up by one, so the whole tail is
                    // rebound.
                    currentAdapter.notifyItemRangeChanged(position, itemCount);
                }
            } catch (Exception e) {
                e.printStackTrace();
                failed = true;
            }
        }
        AddTextFragment.videoAdapter.notifyDataSetChanged();
        // The selection count is read back after the removals, and it picks the singular or plural
        // message below.
        fragment.selectedCount = AddTextFragment.videoAdapter.getSelectedCount();
        // Any single failure replaces the success message.
        if (failed) {
            Toast.makeText(fragment.context, "Some videos could not be removed", Toast.LENGTH_SHORT).show();
        } else if (fragment.selectedCount < 2) {
            // A Snackbar needs an attached view; without rootView the same text falls back to a
            // Toast.
            View rootView = fragment.rootView;
            if (rootView != null) {
                Snackbar.make(rootView, "Video Removed from Storage", Snackbar.LENGTH_LONG).show();
            } else {
                Toast.makeText(fragment.context, "Video Removed from Storage", Toast.LENGTH_SHORT).show();
            }
        } else {
            View rootView = fragment.rootView;
            if (rootView != null) {
                Snackbar.make(rootView, "Videos Removed from Storage", Snackbar.LENGTH_LONG).show();
            } else {
                Toast.makeText(fragment.context, "Videos Removed from Storage", Toast.LENGTH_SHORT).show();
            }
        }
        // The action mode is finished before the dialog closes, ending multi-select whatever the
        // outcome.
        actionMode.finish();
        dialogInterface.cancel();
        // The empty-state check reads AddTextFragment.videoList, not the adapter's own
        // videoItems list.
        if (AddTextFragment.videoList.size() < 1)
            fragment.noVideoLayout.setVisibility(View.VISIBLE);
        else
            fragment.noVideoLayout.setVisibility(View.GONE);
    }
}
