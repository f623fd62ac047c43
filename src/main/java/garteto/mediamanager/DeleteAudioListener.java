/*
 * Handles the "Yes" button of the audio delete confirmation. It removes the entry at the stored
 * position from the shared static adapter's list, asks MediaShareHelper to remove the file from
 * the media store and clears the adapter's selection. It then reports the removal, cancels the
 * dialog and shows or hides the fragment's empty layout based on the list it was given.
 */
package garteto.mediamanager;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.List;

import garteto.adapter.AudioPlayerAdapter;
import garteto.audioload.MediaShareHelper;

public class DeleteAudioListener implements DialogInterface.OnClickListener {
    public final AudioMergeFragment activity;
    public final int position;
    public final List audioList;

    public DeleteAudioListener(AudioMergeFragment activity, int position, List audioList) {
        this.activity = activity;
        this.position = position;
        this.audioList = audioList;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AudioPlayerAdapter audioAdapter = AudioMergeFragment.audioAdapter;
        int position = this.position;
        // With an empty adapter list nothing is removed, and the code goes straight on to the
        // message and the dialog cancel.
        if (audioAdapter.audioList.size() > 0) {
            // The path is read before the removal because after remove(position) this index refers
            // to the next entry.
            String filePath = String.valueOf(audioAdapter.audioList.get(position).path);
            File fileToDelete = new File(filePath);
            audioAdapter.audioList.remove(position);
            MediaShareHelper.removeFileFromMediaStore(audioAdapter.context, audioAdapter.contentUri, fileToDelete);
            // -1 means no row is selected, so no highlight is left pointing at a shifted index.
            audioAdapter.selectedPosition = -1;
            int count = audioAdapter.getItemCount();
            audioAdapter.notifyItemRangeChanged(position, count);
        }

        View view = activity.rootView;
        if (view != null) {
            Snackbar.make(view, "Audio Removed from Storage", Snackbar.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity.context, "Audio Removed from Storage", Toast.LENGTH_SHORT).show();
        }
        dialog.cancel();

        // for refreshing UI after the deletion
        AudioMergeFragment.audioAdapter.notifyDataSetChanged();

        // The check uses the audioList passed in (the fragment's audioFiles), not the adapter's
        // list, to choose between showing and hiding emptyLayout.
        if (audioList.size() < 1) {
            activity.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            activity.emptyLayout.setVisibility(View.GONE);
        }
    }
}
