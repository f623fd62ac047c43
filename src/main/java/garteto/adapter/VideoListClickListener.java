/*
 * Handles a tap on a video row's name area in RotateVideoOutputAdapter. It toggles selection while
 * any row is selected and otherwise opens the video through MediaShareHelper.playVideo.
 */
package garteto.adapter;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import garteto.audioload.MediaShareHelper;

public class VideoListClickListener implements View.OnClickListener {

    public final RotateVideoOutputAdapter owner;
    public final int position;

    public VideoListClickListener(RotateVideoOutputAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The tap is ignored while longClickListener is unset, and also when the bind-time index
        // no longer fits the list.
        if (owner.longClickListener == null) return;
        if (position == RecyclerView.NO_POSITION || position >= owner.mediaList.size()) return;
        owner.selectedMedia = owner.mediaList.get(position);
        if (owner.getSelectedCount() > 0) {
            owner.toggleSelection(position);
        } else {
            MediaShareHelper.playVideo(owner.selectedMedia, true);
        }
    }
}
