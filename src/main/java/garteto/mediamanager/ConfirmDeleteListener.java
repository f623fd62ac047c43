/*
 * Deletes every selected audio entry of AddAudioOutputFragment once the user confirms. It copies
 * the selected positions from the shared adapter, removes each entry from the adapter list and the
 * media store, then reports the outcome, finishes the action mode, closes the dialog and updates
 * the empty view. An error on one entry is caught so the others are still tried.
 */
package garteto.mediamanager;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.view.ActionMode;
import garteto.adapter.AddAudioOutputAdapter;
import garteto.audioload.MediaShareHelper;

public class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    /**
     * The fragment whose counter, views and context are used for the messages.
     */
    public final AddAudioOutputFragment owner;
    public final ActionMode actionMode;

    public ConfirmDeleteListener(AddAudioOutputFragment owner, ActionMode actionMode) {
        this.owner = owner;
        this.actionMode = actionMode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AddAudioOutputFragment fragment = this.owner;
        if (fragment == null) {
            throw null;
        }
        AddAudioOutputAdapter adapter = AddAudioOutputFragment.adapter;
        if (adapter == null) {
            throw null;
        }
        // The keys are copied out first, so the removal loop works from a fixed list of positions.
        List<Integer> items = new ArrayList<>(adapter.selectedItems.size());
        int k = 0;
        while (k < adapter.selectedItems.size()) {
            items.add(Integer.valueOf(adapter.selectedItems.keyAt(k)));
            k++;
        }
        boolean failed = false;
        // remove from the highest position down so the remaining positions stay valid
        for (int i = items.size() - 1; i >= 0; i--) {
            AddAudioOutputAdapter current = AddAudioOutputFragment.adapter;
            // Going down, selections 1, 4 and 6 are removed as 6, 4, 1; doing 1 first would move 4
            // and 6 to 3 and 5 and delete the wrong rows.
            int position = items.get(i).intValue();
            if (current == null) {
                throw null;
            }
            // An exception on one position is printed and sets failed, and the loop goes on with
            // the rest.
            try {
                if (current.items.size() > 0) {
                    String path = String.valueOf(current.items.get(position).path);
                    File audioFile = new File(path);
                    current.items.remove(position);
                    MediaShareHelper.removeFileFromMediaStore(current.context, current.contentUri, audioFile);
                    current.selectedPosition = -1;
                    // Only rows from the removed position onward changed places, so only they are
                    // redrawn.
                    current.notifyItemRangeChanged(position, current.getItemCount());
                }
            } catch (Exception e) {
                e.printStackTrace();
                failed = true;
            }
        }
        // refresh the whole list
        AddAudioOutputFragment.adapter.notifyDataSetChanged();
        // The remaining selected count picks the wording: below 2 the message is singular,
        // otherwise plural, so a count of 3 gives "Videos Removed from Storage".
        owner.selectedPosition = AddAudioOutputFragment.adapter.getSelectedCount();
        if (failed) {
            // A failure takes precedence over the count and is always shown as a short toast.
            Toast.makeText(owner.context, "Some videos could not be removed", Toast.LENGTH_SHORT).show();
        } else if (owner.selectedPosition < 2) {
            View view = owner.rootView;
            if (view != null) {
                Snackbar.make(view, "Video Removed from Storage", Snackbar.LENGTH_LONG).show();
            } else {
                Toast.makeText(owner.context, "Video Removed from Storage", Toast.LENGTH_SHORT).show();
            }
        } else {
            View view = owner.rootView;
            if (view != null) {
                Snackbar.make(view, "Videos Removed from Storage", Snackbar.LENGTH_LONG).show();
            } else {
                Toast.makeText(owner.context, "Videos Removed from Storage", Toast.LENGTH_SHORT).show();
            }
        }
        // leave the selection mode
        this.actionMode.finish();
        dialog.cancel();
        // The empty view follows AddAudioOutputFragment.videoList, not the adapter's audioList.
        if (AddAudioOutputFragment.videoList.size() < 1) {
            this.owner.emptyView.setVisibility(View.VISIBLE);
        } else {
            this.owner.emptyView.setVisibility(View.GONE);
        }
    }
}
