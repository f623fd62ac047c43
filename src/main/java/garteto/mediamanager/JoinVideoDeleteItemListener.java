/*
 * Runs when the user confirms a delete in JoinVideoOutputFragment. It acts on that fragment's
 * static adapter, drops the row at the stored position, and removes the file through
 * MediaShareHelper. Then it tells the user and updates the fragment's empty view.
 */
package garteto.mediamanager;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.List;

import garteto.adapter.JoinVideoOutputAdapter;
import garteto.audioload.MediaShareHelper;

/**
 * Handles the confirm button for deleting one row of JoinVideoOutputFragment. It removes the row from
 * the adapter, deletes the file and resets the selected position.
 */
public class JoinVideoDeleteItemListener implements DialogInterface.OnClickListener
{
    public final JoinVideoOutputFragment owner;
    public final int position;
    /**
     * Only used to decide the empty view after the delete, separately from the adapter's own
     * items.
     */
    public final List items;

    public JoinVideoDeleteItemListener(final JoinVideoOutputFragment owner, final int listPosition, final List audios) {
        this.owner = owner;
        this.position = listPosition;
        this.items = audios;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        final JoinVideoOutputAdapter adapter = JoinVideoOutputFragment.adapter;
        final int position = this.position;
        // The stored position is used as is, so it must still be a valid index into adapter.items;
        // on an empty list nothing is removed, yet the message still shows.
        if (adapter.items.size() > 0) {
            final String filePath = String.valueOf(adapter.items.get(position).path);
            final File file = new File(filePath);
            adapter.items.remove(position);
            MediaShareHelper.removeFileFromMediaStore(adapter.context, adapter.mediaUri, file);
            // Resetting to -1 clears the remembered clicked row, because every row after position
            // has moved up by one.
            adapter.lastClickedPosition = -1;
            // Rebinds from position to the end so the shifted rows show their new positions.
            adapter.notifyItemRangeChanged(position, adapter.getItemCount());
        }
        // A Snackbar needs a view to attach to; without rootView a short Toast on the fragment's
        // context is shown instead.
        if (this.owner.rootView != null) {
            Snackbar.make(this.owner.rootView, "Video Removed from Storage", Snackbar.LENGTH_LONG).show();
        }
        else {
            Toast.makeText(this.owner.context, "Video Removed from Storage", Toast.LENGTH_SHORT).show();
        }
        dialog.cancel();
        JoinVideoOutputFragment.adapter.notifyDataSetChanged();
        // Shows the empty view once items has no entries left, otherwise hides it.
        if (this.items.size() < 1) {
            this.owner.emptyView.setVisibility(View.VISIBLE);
        }
        else {
            this.owner.emptyView.setVisibility(View.GONE);
        }
    }
}
