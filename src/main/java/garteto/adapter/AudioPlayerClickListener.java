/*
 * Handles a tap on a row's menu button using the index captured at bind time. While any row is
 * selected it toggles this row's selection; otherwise it passes the view, the item and the
 * position to the adapter's clickListener.
 */
package garteto.adapter;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class AudioPlayerClickListener implements View.OnClickListener {

    public final AudioPlayerAdapter owner;
    public final int position;

    public AudioPlayerClickListener(AudioPlayerAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if(owner.clickListener == null) return;
        if(position == RecyclerView.NO_POSITION || position >= owner.audioList.size()) return;
        owner.selectedMedia = owner.audioList.get(position);
        if (owner.getSelectedCount() > 0) {
            owner.toggleSelection(position);
        } else {
            owner.clickListener.onMenuClick(view, owner.selectedMedia , position);
        }
    }
}
