/*
 * Confirms removal of one video in MirrorVideoOutputFragment: on click it deletes the entry at the
 * stored position from the shared adapter's list and from the media store, tells the user, and
 * shows or hides the empty view. The position and list are fixed when the dialog is built.
 */
package garteto.mediamanager;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.List;

import garteto.adapter.MirrorVideoOutputAdapter;
import garteto.audioload.MediaShareHelper;

/**
 * Handles the confirm button of the single-item delete dialog in MirrorVideoOutputFragment.
 */
public class ConfirmDeleteItemListener implements DialogInterface.OnClickListener {

    public final MirrorVideoOutputFragment fragment;
    public final int position;
    /**
     * Read only to decide the empty view after the removal.
     */
    public final List files;

    public ConfirmDeleteItemListener(MirrorVideoOutputFragment fragment, int position, List files) {
        this.fragment = fragment;
        this.position = position;
        this.files = files;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        MirrorVideoOutputAdapter selectionVideoAdapter = MirrorVideoOutputFragment.adapter;
        int pos = this.position;

        // With an empty adapter list no entry is removed, yet the message, redraw and empty-view
        // update below still run.
        if (selectionVideoAdapter.audioList.size() > 0) {
            //get the file
            String fileName = String.valueOf(selectionVideoAdapter.audioList.get(pos).path);
            File file = new File(fileName);

            //remove the file form the list
            selectionVideoAdapter.audioList.remove(pos);
            MediaShareHelper.removeFileFromMediaStore(selectionVideoAdapter.context,selectionVideoAdapter.contentUri, file);

            //notify the adapter
            selectionVideoAdapter.lastToggledPosition = -1;
            // Rows from pos onward shift up by one, so they are redrawn; removing row 2 of 5 moves
            // rows 3 and 4 to 2 and 3.
            selectionVideoAdapter.notifyItemRangeChanged(pos, selectionVideoAdapter.getItemCount());
        }

        // A Snackbar needs a view, so the Toast is used when rootView is null.
        if (fragment.rootView != null)
            Snackbar.make(fragment.rootView, "Video Removed from Storage", Snackbar.LENGTH_LONG).show();
        else
            Toast.makeText(fragment.context, "Video Removed from Storage", Toast.LENGTH_SHORT).show();
        dialog.cancel();
        MirrorVideoOutputFragment.adapter.notifyDataSetChanged();
        if (files.size() < 1)
            this.fragment.emptyView.setVisibility(View.VISIBLE);
        else
            this.fragment.emptyView.setVisibility(View.GONE);
    }
}
