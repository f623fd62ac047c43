package garteto.mediamanager;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.view.ActionMode;
import garteto.adapter.AudioListAdapter;
import garteto.audioload.MediaShareHelper;

/**
 * Handles the confirm button of the multi-select delete dialog. It removes every selected entry,
 * reports the result, closes selection mode and updates the empty view.
 */
public class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    public final VideoCutterListFragment owner;
    public final ActionMode actionMode;

    public ConfirmDeleteListener(VideoCutterListFragment owner, ActionMode actionMode) {
        this.owner = owner;
        this.actionMode = actionMode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        VideoCutterListFragment videoCutterListFragment = this.owner;
        if (videoCutterListFragment == null) {
            throw null;
        }
        AudioListAdapter audioListAdapter = VideoCutterListFragment.adapter;
        if (audioListAdapter == null) {
            throw null;
        }
        // The selected positions are copied into a plain list before anything is removed. The
        // reverse loop below relies on these keys coming out in ascending order.
        List<Integer> items = new ArrayList<>(audioListAdapter.selectedItems.size());
        int k = 0;
        while (k < audioListAdapter.selectedItems.size()) {
            items.add(Integer.valueOf(audioListAdapter.selectedItems.keyAt(k)));
            k++;
        }
        boolean failed = false;
        // remove from the highest position down so the remaining positions stay valid
        for (int i = items.size() - 1; i >= 0; i--) {
            AudioListAdapter audioListAdapter2 = VideoCutterListFragment.adapter;
            int position = items.get(i).intValue();
            if (audioListAdapter2 == null) {
                throw null;
            }
            try {
                // An empty list skips removal. A position past the end throws; the exception is
                // caught and printed, and the loop goes on with the next position.
                if (audioListAdapter2.items.size() > 0) {
                    String path = String.valueOf(audioListAdapter2.items.get(position).path);
                    File audioFile = new File(path);
                    // The entry leaves the list before its file is removed from the media store.
                    // If the media-store call throws, the list entry is already gone.
                    audioListAdapter2.items.remove(position);
                    MediaShareHelper.removeFileFromMediaStore(audioListAdapter2.context, audioListAdapter2.contentUri, audioFile);
                    audioListAdapter2.selectedPosition = -1;
                    audioListAdapter2.notifyItemRangeChanged(position, audioListAdapter2.getItemCount());
                }
            } catch (Exception e) {
                e.printStackTrace();
                failed = true;
            }
        }
        // refresh the whole list
        VideoCutterListFragment.adapter.notifyDataSetChanged();
        VideoCutterListFragment videoCutterListFragment2 = this.owner;
        // The count is read again after the deletes. Below 2 the singular message is shown,
        // otherwise the plural one.
        videoCutterListFragment2.selectedPosition = VideoCutterListFragment.adapter.getSelectedCount();
        if (failed) {
            Toast.makeText(videoCutterListFragment2.context, "Some videos could not be removed", Toast.LENGTH_SHORT).show();
        } else if (videoCutterListFragment2.selectedPosition < 2) {
            // A Snackbar needs a view to attach to. Without rootView, a Toast with the same text
            // is shown instead.
            View view = videoCutterListFragment2.rootView;
            if (view != null) {
                Snackbar.make(view, "Video Removed from Storage", 0).show();
            } else {
                Toast.makeText(videoCutterListFragment2.context, "Video Removed from Storage", 0).show();
            }
        } else {
            View view2 = videoCutterListFragment2.rootView;
            if (view2 != null) {
                Snackbar.make(view2, "Videos Removed from Storage", 0).show();
            } else {
                Toast.makeText(videoCutterListFragment2.context, "Videos Removed from Storage", 0).show();
            }
        }
        // leave the selection mode
        this.actionMode.finish();
        dialog.cancel();
        // The empty view follows VideoCutterListFragment.videoList, not the adapter's audioList.
        if (VideoCutterListFragment.videoList.size() < 1) {
            this.owner.emptyView.setVisibility(0);
        } else {
            this.owner.emptyView.setVisibility(8);
        }
    }
}
