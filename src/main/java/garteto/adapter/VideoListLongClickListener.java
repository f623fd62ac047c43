/*
 * Forwards a long press on a row to longClickListener with the item and its bind-time index, after
 * storing the item in selectedMedia.
 */
package garteto.adapter;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class VideoListLongClickListener implements View.OnLongClickListener {

    public final RotateVideoOutputAdapter owner;
    public final int position;

    public VideoListLongClickListener(RotateVideoOutputAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        if(owner.longClickListener == null) return false;
        if(position == RecyclerView.NO_POSITION || position >= owner.mediaList.size()) return false;
        owner.selectedMedia = owner.mediaList.get(position);
        owner.longClickListener.onItemClick(view, owner.selectedMedia , position);
        // Returning true consumes the press, so no click fires after it.
        return true;
    }
}
