/*
 * Carries out a confirmed single-video delete for the GIF-to-video output list. It takes the row
 * out of the static adapter, removes the file through MediaShareHelper, tells the user, and shows
 * or hides the empty view based on the list it was given.
 */
package garteto.mediamanager;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.List;

import garteto.adapter.VideoSelectAdapter;
import garteto.audioload.MediaShareHelper;

/**
 * Positive button of the GifToVideoOutputFragment delete dialog. It removes the entry at position, deletes
 * its file and updates the empty view.
 */
public class DeleteFileListener implements DialogInterface.OnClickListener {

    public final GifToVideoOutputFragment fragment;
    /**
     * The row index captured when the dialog was built.
     */
    public final int position;
    public final List videoList;

    public DeleteFileListener(GifToVideoOutputFragment fragment, int position, List videoList) {
        this.fragment = fragment;
        this.position = position;
        this.videoList = videoList;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        VideoSelectAdapter adapter = GifToVideoOutputFragment.adapter;
        int position = this.position;

        // remove the entry, delete its file and refresh the rows from here on
        if (adapter.mediaList.size() > 0) {
            String path = String.valueOf(adapter.mediaList.get(position).path);
            File file = new File(path);
            adapter.mediaList.remove(position);
            MediaShareHelper.removeFileFromMediaStore(adapter.context, adapter.contentUri, file);
            adapter.selectedPosition = -1;
            int itemCount = adapter.getItemCount();
            // Rows from position onward are rebound using the new item count; for example,
            // deleting index 2 of 5 passes 2 and 4.
            adapter.notifyItemRangeChanged(position, itemCount);
        }

        // A Snackbar needs the root view, so a Toast on the context is used when it is null.
        if (fragment.rootView != null) {
            Snackbar.make(fragment.rootView, "Video Removed from Storage", Snackbar.LENGTH_LONG).show();
        } else {
            Toast.makeText(fragment.context, "Video Removed from Storage", Toast.LENGTH_SHORT).show();
        }

        dialog.cancel();
        GifToVideoOutputFragment.adapter.notifyDataSetChanged();

        // The empty view follows videoList, the list given to the constructor, rather than
        // adapter.mediaList.
        if (videoList.size() < 1) {
            fragment.emptyView.setVisibility(View.VISIBLE);
        } else {
            fragment.emptyView.setVisibility(View.GONE);
        }

    }
}
