/*
 * Handles a row tap in VideoSelectAdapter: while the adapter reports any selected rows the tap
 * toggles this row, otherwise it opens the row's menu through checkListener.
 */
package garteto.adapter;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class PlaylistClickListener implements View.OnClickListener {
    public final VideoSelectAdapter adapter;
    public final int position;

    public PlaylistClickListener(VideoSelectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.checkListener == null) return;
        if (position == RecyclerView.NO_POSITION || position >= adapter.mediaList.size()) return;

        // selectedMedia is updated on both paths, before the selection count is checked.
        adapter.selectedMedia = adapter.mediaList.get(position);
        if (adapter.getSelectedCount() > 0) {
            adapter.toggleSelection(position);
        } else {
            adapter.checkListener.onMenuClick(v, adapter.selectedMedia, position);
        }
    }
}
