package garteto.adapter;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import garteto.audioload.MediaShareHelper;

/**
 * Tap on a video row name: it toggles selection while any row is selected, otherwise it plays the
 * item through MediaShareHelper.
 */
public class MirrorVideoRowClickListener implements View.OnClickListener {

    public final MirrorVideoOutputAdapter owner;
    public final int position;

    public MirrorVideoRowClickListener (MirrorVideoOutputAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Ignored until longClickListener is set, even though playing does not use it.
        if (owner.longClickListener == null) return;
        if (position == RecyclerView.NO_POSITION || position >= owner.audioList.size()) return;
        owner.currentItem = owner.audioList.get(position);
        if (owner.getSelectedCount() > 0) {
            owner.toggleSelection(position);
        } else {
            MediaShareHelper.playVideo(owner.currentItem,true);
        }
    }
}
