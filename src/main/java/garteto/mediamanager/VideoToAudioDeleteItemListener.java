/*
 * Confirms a single-row delete for the video-to-audio output list. It removes the row at the
 * stored position from the shared static adapter together with the media-store entry of its file,
 * announces the removal, closes the dialog, and sets the empty view from the list given at
 * construction.
 */
package garteto.mediamanager;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.List;

import garteto.adapter.VideoToAudioOutputAdapter;
import garteto.audioload.MediaShareHelper;

public class VideoToAudioDeleteItemListener implements DialogInterface.OnClickListener {

    public final VideoToAudioOutputFragment fragment;
    public final int position;
    /**
     * Raw list; only its size is read, after the removal, to choose the empty view.
     */
    public final List audioList;

    public VideoToAudioDeleteItemListener(VideoToAudioOutputFragment fragment, int position, List audioList) {
        this.fragment = fragment;
        this.position = position;
        this.audioList = audioList;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        VideoToAudioOutputAdapter adapter = VideoToAudioOutputFragment.adapter;
        int position = this.position;
        // Only emptiness is checked, and position is the one fixed when this listener was built.
        if (adapter.items.size() > 0) {
            String path = String.valueOf(adapter.items.get(position).path);
            File file = new File(path);
            adapter.items.remove(position);
            MediaShareHelper.removeFileFromMediaStore(adapter.context, adapter.contentUri, file);
            // Reset to -1 because every row after position has moved up by one.
            adapter.lastClickedPosition = -1;
            int itemCount = adapter.getItemCount();
            adapter.notifyItemRangeChanged(position, itemCount);
        }
        if (fragment.rootView != null) {
            Snackbar.make(fragment.rootView, "Audio Removed from Storage", Snackbar.LENGTH_LONG).show();
        } else {
            Toast.makeText(fragment.context, "Audio Removed from Storage", Toast.LENGTH_SHORT).show();
        }
        dialog.cancel();
        VideoToAudioOutputFragment.adapter.notifyDataSetChanged();
        if (audioList.size() < 1) {
            fragment.emptyView.setVisibility(View.VISIBLE);
        } else {
            fragment.emptyView.setVisibility(View.GONE);
        }
    }
}
