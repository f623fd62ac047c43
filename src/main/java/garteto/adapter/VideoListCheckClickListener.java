/*
 * Handles a tap on a row's menu button in RotateVideoOutputAdapter. While any row is selected it
 * toggles this row; otherwise it hands the item and its bind-time index to checkListener.
 */
package garteto.adapter;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class VideoListCheckClickListener implements View.OnClickListener {

    public final RotateVideoOutputAdapter owner;
    public final int position;

    public VideoListCheckClickListener(RotateVideoOutputAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if(owner.checkListener == null) return;
        // Stale indices, either NO_POSITION or past the end of the list, are ignored.
        if(position == RecyclerView.NO_POSITION || position >= owner.mediaList.size()) return;
        owner.selectedMedia = owner.mediaList.get(position);
        if (owner.getSelectedCount() > 0) {
            owner.toggleSelection(position);
        } else {
            owner.checkListener.onMenuClick(view, owner.selectedMedia , position);
        }
    }
}
