/*
 * Ties a long press to one row of MirrorVideoOutputAdapter through the index captured at bind
 * time, stores the item in currentItem and forwards both to longClickListener.
 */
package garteto.adapter;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Long press on a video row name, forwarded to longClickListener with the item and position.
 */
public class MirrorVideoRowLongClickListener implements View.OnLongClickListener {

    public final MirrorVideoOutputAdapter owner;
    public final int position;

    public MirrorVideoRowLongClickListener(MirrorVideoOutputAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        if(owner.longClickListener == null) return false;
        if(position == RecyclerView.NO_POSITION || position >= owner.audioList.size()) return false;
        owner.currentItem = owner.audioList.get(position);
        owner.longClickListener.onItemClick(view, owner.currentItem , position);
        // Returning true consumes the press, so no ordinary click follows; returning false from
        // the guards lets the view handle it.
        return true;
    }
}
