/*
 * Deletes every item selected in VideoToGifOutputFragment's shared static adapter once the user
 * confirms. The selected positions are first copied into a list. Each position is then removed
 * from the adapter's items, and its file is removed from the media store through MediaShareHelper.
 * An exception on one item is recorded and the loop moves on to the next. Afterwards the
 * fragment's selectedCount is refreshed, a failure toast or a singular or plural success message
 * is shown, the action mode is finished, the dialog is cancelled, and the empty view is toggled
 * from the static videos list.
 */
package garteto.mediamanager;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.ArrayList;

import androidx.appcompat.view.ActionMode;
import garteto.adapter.ThumbnailListAdapter;
import garteto.audioload.MediaShareHelper;
import garteto.util.StringUtils;

public class BulkDeleteListener implements DialogInterface.OnClickListener {
    public final VideoToGifOutputFragment owner;
    public final ActionMode actionMode;

    public BulkDeleteListener(VideoToGifOutputFragment fragment, ActionMode actionMode) {
        this.owner = fragment;
        this.actionMode = actionMode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ThumbnailListAdapter adapter = VideoToGifOutputFragment.adapter;
        // The list is sized to the selection count and holds boxed Integer positions, which the
        // delete loop reads back with a cast.
        ArrayList list = new ArrayList<>(adapter.selectedItems.size());
        // collects the selected positions into list
        for (int index = 0; index < adapter.selectedItems.size(); index = StringUtils.addKeyAt(adapter.selectedItems, index, list, index, 1)) {
        }
        boolean failed = false;
        // deletes from the highest position down so earlier positions stay valid
        for (int index = list.size() - 1; index >= 0; index--) {
            // The static adapter is read again for each position, so every removal acts on
            // whatever adapter the fragment currently holds.
            ThumbnailListAdapter current = VideoToGifOutputFragment.adapter;
            int position = (Integer) list.get(index);
            try {
                // When the items list is empty, removal for that position is skipped without
                // setting failed, so the success message still appears.
                if (current.items.size() > 0) {
                    String path = String.valueOf(current.items.get(position).path);
                    File file = new File(path);
                    current.items.remove(position);
                    MediaShareHelper.removeFileFromMediaStore(current.context, current.audioUri, file);
                    // lastSelected is reset to -1 because the indices after the removed position
                    // have just shifted down by one.
                    current.lastSelected = -1;
                    int itemCount = current.getItemCount();
                    // Rows from position onward are rebound, and the count passed is the whole
                    // remaining item count. For example, removing position 2 of 5 items rebinds
                    // from 2 with a count of 4.
                    current.notifyItemRangeChanged(position, itemCount);
                }
            } catch (Exception e) {
                e.printStackTrace();
                failed = true;
            }
        }
        VideoToGifOutputFragment.adapter.notifyDataSetChanged();
        this.owner.selectedCount = VideoToGifOutputFragment.adapter.getSelectedCount();
        if (failed) {
            Toast.makeText(this.owner.context, "Some videos could not be removed", Toast.LENGTH_SHORT).show();
        } else if (this.owner.selectedCount < 2) {
            // A Snackbar needs a view to attach to, so the Toast fallback, which needs only the
            // context, covers a null rootView.
            if (this.owner.rootView != null) {
                Snackbar.make(this.owner.rootView, "Video Removed from Storage", Snackbar.LENGTH_LONG).show();
            } else {
                Toast.makeText(this.owner.context, "Video Removed from Storage", Toast.LENGTH_SHORT).show();
            }
        } else if (this.owner.rootView != null) {
            Snackbar.make(this.owner.rootView, "Videos Removed from Storage", Snackbar.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.owner.context, "Videos Removed from Storage", Toast.LENGTH_SHORT).show();
        }
        this.actionMode.finish();
        dialog.cancel();
        if (VideoToGifOutputFragment.videos.size() < 1) {
            this.owner.emptyView.setVisibility(View.VISIBLE);
        } else {
            this.owner.emptyView.setVisibility(View.GONE);
        }
    }
}
