/*
 * Deletes one video from BlurMaskOutputFragment after the user confirms. The item at the stored
 * position is dropped from the shared adapter, its file is removed from the media store through
 * MediaShareHelper, and a confirmation message is shown. The dialog is then cancelled, all rows
 * are redrawn, and the fragment's no-video layout is toggled from the list passed in.
 */
package garteto.mediamanager;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.List;

import garteto.adapter.BlurMaskOutputAdapter;
import garteto.audioload.MediaShareHelper;

public class RemoveVideoListener implements DialogInterface.OnClickListener {

    public final BlurMaskOutputFragment owner;

    /**
     * This adapter index is fixed in the constructor and must still point at the intended item
     * when the button is pressed.
     */
    public final int position;

    public final List videos;

    public RemoveVideoListener(BlurMaskOutputFragment fragment, int position, List arrayList) {
        this.owner = fragment;
        this.position = position;
        this.videos = arrayList;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BlurMaskOutputAdapter adapter = BlurMaskOutputFragment.adapter;
        int position = this.position;
        // With an empty items list nothing is removed, yet the removal message below is still
        // shown.
        if (adapter.items.size() > 0) {
            String path = String.valueOf(adapter.items.get(position).path);
            File file = new File(path);
            adapter.items.remove(position);
            MediaShareHelper.removeFileFromMediaStore(adapter.context, adapter.contentUri, file);
            // selectedPosition is reset to -1 since indices after the removed row have shifted.
            adapter.selectedPosition = -1;
            int itemCount = adapter.getItemCount();
            adapter.notifyItemRangeChanged(position, itemCount);
        }
        if (this.owner.rootView != null) {
            Snackbar.make(this.owner.rootView, "Video Removed from Storage", Snackbar.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.owner.context, "Video Removed from Storage", Toast.LENGTH_SHORT).show();
        }
        dialog.cancel();
        BlurMaskOutputFragment.adapter.notifyDataSetChanged();
        // Visibility follows the list given to the constructor, not the adapter's items.
        if (this.videos.size() < 1) {
            this.owner.noVideoLayout.setVisibility(View.VISIBLE);
        } else {
            this.owner.noVideoLayout.setVisibility(View.GONE);
        }
    }
}
