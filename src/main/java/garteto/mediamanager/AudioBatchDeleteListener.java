/*
 * Handles the confirm choice of the audio output list's batch-delete dialog. It copies the
 * selected positions out of the shared static adapter, then removes each row and the media-store
 * entry of its file, and keeps going past rows that throw. Afterwards it redraws the list, shows
 * one failure or success message, finishes the action mode and closes the dialog, and only then
 * sets the empty view.
 */
package garteto.mediamanager;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.ArrayList;

import garteto.adapter.AudioCutterOutputAdapter;
import garteto.audioload.MediaShareHelper;
import garteto.util.StringUtils;

public class AudioBatchDeleteListener implements DialogInterface.OnClickListener {

    public final AudioCutterOutputFragment fragment;
    public final ActionMode actionMode;

    public AudioBatchDeleteListener(AudioCutterOutputFragment fragment, ActionMode actionMode) {
        this.fragment = fragment;
        this.actionMode = actionMode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // delete all the selected audio files, highest position first
        AudioCutterOutputAdapter adapter = AudioCutterOutputFragment.adapter;
        ArrayList<Integer> selected = new ArrayList<>(adapter.selectedItems.size());
        // The loop body is empty: each step passes selected and i to StringUtils.addKeyAt, whose
        // return value becomes the next i, until it reaches selectedItems.size().
        for (int i = 0; i < adapter.selectedItems.size(); i = StringUtils.addKeyAt(adapter.selectedItems, i, selected, i, 1)) {
        }
        boolean failed = false;
        // Going from the last copied entry to the first means that, when positions are stored
        // ascending, removing a row never shifts the ones still to come; for [2, 5], row 5 is
        // removed before row 2.
        for (int i = selected.size() - 1; i >= 0; i--) {
            AudioCutterOutputAdapter current = AudioCutterOutputFragment.adapter;
            int position = selected.get(i);
            try {
                // An empty list skips the entry, while a position past the end throws and is
                // caught below, marking failed without stopping the remaining removals.
                if (current.items.size() > 0) {
                    String path = String.valueOf(current.items.get(position).path);
                    File file = new File(path);
                    current.items.remove(position);
                    MediaShareHelper.removeFileFromMediaStore(current.context, current.contentUri, file);
                    // Reset to -1 after each removal, since every row after position has moved up
                    // by one.
                    current.lastClickedPosition = -1;
                    int itemCount = current.getItemCount();
                    current.notifyItemRangeChanged(position, itemCount);
                }
            } catch (Exception e) {
                e.printStackTrace();
                failed = true;
            }
        }
        AudioCutterOutputFragment.adapter.notifyDataSetChanged();
        // A value below 2, that is 0 or 1, picks the singular message and 2 or more picks the
        // plural one, unless a failure message takes precedence.
        fragment.position = AudioCutterOutputFragment.adapter.getSelectedCount();
        if (failed) {
            Toast.makeText(fragment.context, "Some audio files could not be removed", Toast.LENGTH_SHORT).show();
        } else if (fragment.position < 2) {
            if (fragment.rootView != null) {
                Snackbar.make(fragment.rootView, "Audio Removed from Storage", Snackbar.LENGTH_LONG).show();
            } else {
                Toast.makeText(fragment.context, "Audio Removed from Storage", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (fragment.rootView != null) {
                Snackbar.make(fragment.rootView, "Audios Removed from Storage", Snackbar.LENGTH_LONG).show();
            } else {
                Toast.makeText(fragment.context, "Audios Removed from Storage", Toast.LENGTH_SHORT).show();
            }
        }
        actionMode.finish();
        dialog.cancel();
        // Empty state here is decided by AudioCutterOutputFragment.audioItems.
        if (AudioCutterOutputFragment.audioItems.size() < 1) {
            fragment.emptyView.setVisibility(View.VISIBLE);
        } else {
            fragment.emptyView.setVisibility(View.GONE);
        }
    }

}
