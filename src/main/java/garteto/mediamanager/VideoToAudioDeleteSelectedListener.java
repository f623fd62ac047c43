/*
 * Runs when the bulk delete dialog is confirmed in VideoToAudioOutputFragment: each selected row
 * is removed from the adapter and from the MediaStore, the list is refreshed, the outcome is
 * reported, then the action mode ends and the empty view is toggled.
 */
package garteto.mediamanager;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.ArrayList;

import androidx.appcompat.view.ActionMode;
import garteto.adapter.VideoToAudioOutputAdapter;
import garteto.audioload.MediaShareHelper;

public class VideoToAudioDeleteSelectedListener implements DialogInterface.OnClickListener {

    public final VideoToAudioOutputFragment audioHolder;
    /**
     * Action mode of the multi-select; it is finished after deletion.
     */
    public final ActionMode onDone;


    public VideoToAudioDeleteSelectedListener(VideoToAudioOutputFragment audioHolder, ActionMode onDone)
    {
        super();
        this.audioHolder = audioHolder;
        this.onDone = onDone;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {

        ArrayList<Integer> selectedItemPositions = (ArrayList<Integer>) audioHolder.adapter.getSelectedPositions();
        boolean failed = false;
        // remove from the highest position down so the lower positions stay valid
        for (int i = selectedItemPositions.size() - 1; i >= 0; i--) {
            VideoToAudioOutputAdapter adapter = audioHolder.adapter;
            // With selections 2 and 5, removing 5 first leaves index 2 pointing at the same row.
            int position = selectedItemPositions.get(i);
            try {
                // The size check only skips work once the list is empty; an exception for one
                // position marks the run as failed and the loop continues.
                if (adapter.items.size() > 0) {
                    // The path is read before removal, since the item leaves the list afterwards.
                    String path = String.valueOf(adapter.items.get(position).path);
                    File file = new File(path);
                    adapter.items.remove(position);
                    MediaShareHelper.removeFileFromMediaStore(adapter.context, adapter.contentUri, file);
                    // Reset to -1 because indices shift after a removal.
                    adapter.lastClickedPosition = -1;
                    int itemCount = adapter.getItemCount();
                    adapter.notifyItemRangeChanged(position, itemCount);
                }
            } catch (Exception e) {
                e.printStackTrace();
                failed = true;
            }
        }

        //update UI
        audioHolder.adapter.notifyDataSetChanged();

        // Read back from the adapter after deletion; it picks singular or plural wording.
        audioHolder.selectedCount = audioHolder.adapter.getSelectedCount();

        // Any failure wins over both success messages; success uses a Snackbar when rootView
        // exists, a toast otherwise.
        if (failed) {
            Toast.makeText(audioHolder.context, "Some audio files could not be removed", Toast.LENGTH_SHORT).show();
        } else if (audioHolder.selectedCount < 2) {
            if (audioHolder.rootView != null)
                Snackbar.make(audioHolder.rootView, "Audio Removed from Storage", Snackbar.LENGTH_LONG).show();
            else
                Toast.makeText(audioHolder.context, "Audio Removed from Storage", Toast.LENGTH_SHORT).show();

        } else {
            if (audioHolder.rootView != null)
                Snackbar.make(audioHolder.rootView, "Audios Removed from Storage", Snackbar.LENGTH_LONG).show();
            else
                Toast.makeText(audioHolder.context, "Audios Removed from Storage", Toast.LENGTH_SHORT).show();
        }

        onDone.finish();
        dialog.cancel();
        if (audioHolder.audioList.size() < 1) {
            audioHolder.emptyView.setVisibility(View.VISIBLE);
        } else
            audioHolder.emptyView.setVisibility(View.GONE);
    }
}
