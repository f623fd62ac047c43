/*
 * Yes-button handler for deleting one AudioCutterOutputFragment row. It removes the entry from the
 * static adapter's list and passes the file to MediaShareHelper.removeFileFromMediaStore. It then
 * reports the result and updates the fragment's empty view.
 */
package garteto.mediamanager;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.List;

import garteto.adapter.AudioCutterOutputAdapter;
import garteto.audioload.MediaShareHelper;

public class DeleteAudioConfirmListener implements DialogInterface.OnClickListener {
    public final AudioCutterOutputFragment host;
    public final int position;
    public final List remaining;

    public DeleteAudioConfirmListener(AudioCutterOutputFragment host, int i, List list) {
        this.host = host;
        this.position = i;
        this.remaining = list;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        AudioCutterOutputAdapter adapter = AudioCutterOutputFragment.adapter;
        int i = this.position;
        // Only emptiness is checked; the position captured when the menu opened is used directly
        // as the index.
        if (adapter.items.size() > 0) {
            // The path is read before remove, so the File still refers to the deleted row.
            File file = new File(String.valueOf(adapter.items.get(i).path));
            adapter.items.remove(i);
            MediaShareHelper.removeFileFromMediaStore(adapter.context, adapter.contentUri, file);
            adapter.lastClickedPosition = -1;
            // Rebinds from the removed index onward. For example, deleting index 1 of 4 rebinds
            // rows from 1 on, so the three that are left show their new positions.
            adapter.notifyItemRangeChanged(i, adapter.getItemCount());
        }
        if (host.rootView != null) {
            Snackbar.make(host.rootView, "Audio Removed from Storage", Snackbar.LENGTH_LONG).show();
        } else {
            Toast.makeText(host.context, "Audio Removed from Storage", Toast.LENGTH_SHORT).show();
        }
        dialog.cancel();
        AudioCutterOutputFragment.adapter.notifyDataSetChanged();
        // The list handed in at construction decides the empty state, not adapter.items.
        if (remaining.size() < 1) {
            host.emptyView.setVisibility(View.VISIBLE);
        } else {
            host.emptyView.setVisibility(View.GONE);
        }
    }
}
