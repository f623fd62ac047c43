/*
 * Ties a menu tap to one row of MirrorVideoOutputAdapter through the index captured at bind time,
 * and stores the item in currentItem before acting on it.
 */
package garteto.adapter;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Menu button on a row of MirrorVideoOutputAdapter: it toggles selection in selection mode, otherwise
 * it calls clickListener.onMenuClick.
 */
public class MirrorVideoMenuClickListener implements View.OnClickListener {

    public final MirrorVideoOutputAdapter owner;
    public final int position;

    public MirrorVideoMenuClickListener(MirrorVideoOutputAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if(owner.clickListener == null) return;
        // Drops taps whose saved index is NO_POSITION or lies past the current end of the list, as
        // happens when items are removed before the row is rebound.
        if(position == RecyclerView.NO_POSITION || position >= owner.audioList.size()) return;
        owner.currentItem = owner.audioList.get(position);
        if (owner.getSelectedCount() > 0) {
            owner.toggleSelection(position);
        } else {
            owner.clickListener.onMenuClick(view, owner.currentItem , position);
        }
    }
}
