/*
 * Handles the confirm button of the multi-select delete on the boomerang output screen. It copies
 * the adapter's selected positions into a list, then, going from last to first, removes each
 * matching item and its media store entry, counting any exception as a failure. Afterwards it
 * picks a message, ends the action mode, cancels the dialog and shows or hides the empty view.
 */
package garteto.mediamanager;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.ArrayList;

import garteto.adapter.BoomerangOutputAdapter;
import garteto.audioload.MediaShareHelper;
import androidx.appcompat.view.ActionMode;
import garteto.util.StringUtils;

public class DeleteVideosListener implements DialogInterface.OnClickListener {
    public final BoomerangOutputFragment videoFragment;
    /**
     * The action mode that holds the selection; it is finished after the deletion so the selection
     * bar closes.
     */
    public final ActionMode callback;

    public DeleteVideosListener(BoomerangOutputFragment videoFragment, ActionMode callback) {
        this.videoFragment = videoFragment;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // removing selected videos
        BoomerangOutputAdapter adapter = BoomerangOutputFragment.adapter;
        // Sized to the selection. The collecting loop below has an empty body, so its index
        // advances only through the value addKeyAt returns, and that value must reach the
        // selection size for the loop to end.
        ArrayList<Integer> positions = new ArrayList<>(adapter.selectedPositions.size());
        boolean failed = false;

        // the update step collects the selected positions into the list
        for (int index = 0; index < adapter.selectedPositions.size();
             index = StringUtils.addKeyAt(adapter.selectedPositions, index, positions, index, 1)) {
        }
        // remove starting from the last collected position
        for (int i = positions.size() - 1; i >= 0; i--) {
            // The adapter is read again from the static field on every pass instead of being held
            // from before the loop.
            adapter = BoomerangOutputFragment.adapter;
            // Going from the back means that, when positions are in ascending order, each removal
            // leaves the indices still waiting untouched; for example with positions [1, 3], item
            // 3 goes first, so item 1 is still at index 1.
            int position = positions.get(i);
            // A failed removal is logged and recorded, and the loop moves on to the next position.
            try {
                // Only emptiness is checked here; any exception from get or remove is caught below
                // and marks the whole run as failed, while the loop goes on.
                if (adapter.items.size() > 0) {
                    String filePath = String.valueOf(adapter.items.get(position).path);
                    File fileToDelete = new File(filePath);
                    adapter.items.remove(position);
                    MediaShareHelper.removeFileFromMediaStore(adapter.context, adapter.mediaUri, fileToDelete);
                    // Clears the last clicked row so it cannot refer to a shifted index.
                    adapter.lastClickedPosition = -1;
                    int count = adapter.getItemCount();
                    adapter.notifyItemRangeChanged(position, count);
                }
            } catch (Exception e) {
                e.printStackTrace();
                failed = true;
            }
        }
        // for updating UI when selected items are deleted
        BoomerangOutputFragment.adapter.notifyDataSetChanged();

        // SnackBar to show success message
        videoFragment.selectedCount = BoomerangOutputFragment.adapter.getSelectedCount();
        // The count is read after the deletions. A failure takes precedence; otherwise a count
        // below 2 (0 or 1) picks the singular message, and 2 or more picks the plural one.
        if (failed) {
            Toast.makeText(videoFragment.context, "Some videos could not be removed", Toast.LENGTH_SHORT).show();
        } else if (videoFragment.selectedCount < 2) {
            // A Snackbar needs a view, so without the root view a toast carries the same text.
            View view = videoFragment.rootView;
            if (view != null) {
                Snackbar.make(view, "Video Removed from Storage", Snackbar.LENGTH_LONG).show();
            } else {
                Toast.makeText(videoFragment.context, "Video Removed from Storage", Toast.LENGTH_SHORT).show();
            }
        } else {
            View view = videoFragment.rootView;
            if (view != null) {
                Snackbar.make(view, "Videos Removed from Storage", Snackbar.LENGTH_LONG).show();
            } else {
                Toast.makeText(videoFragment.context, "Videos Removed from Storage", Toast.LENGTH_SHORT).show();
            }
        }

        // closing the action mode
        callback.finish();
        dialog.cancel();

        // The empty check reads the fragment's static items list, not adapter.items.
        if (BoomerangOutputFragment.items.size() < 1) {
            videoFragment.emptyView.setVisibility(View.VISIBLE);
        } else {
            videoFragment.emptyView.setVisibility(View.GONE);
        }
    }
}
