package garteto.adapter;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Long-click listener for an item of the video list; passes the adapter's
 * currently selected item and the holder's position on.
 */
public class VideoPickerRowLongClickListener implements View.OnLongClickListener {

    public final VideoPickerAdapter adapter;
    public final VideoPickerAdapter.VideoHolder holder;

    public VideoPickerRowLongClickListener(VideoPickerAdapter adapter, VideoPickerAdapter.VideoHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {

        if (adapter.longClickListener == null) return false;
        // No debounce applies here; selectedItem is set to the pressed row's item before the
        // receiver gets it.
        if (holder.getAdapterPosition() != RecyclerView.NO_POSITION && holder.getAdapterPosition() < adapter.filteredItems.size()) {
            adapter.selectedItem = adapter.filteredItems.get(holder.getAdapterPosition());
            adapter.longClickListener.onItemLongClick(view, adapter.selectedItem, holder.getAdapterPosition());

            // True consumes the long press, so no click follows it.
            return true;
        }
        return false;
    }
}
