package garteto.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import garteto.audioload.MediaShareHelper;

/**
 * Handles a tap on a CropVideoOutputAdapter row. While any row is selected it toggles this one;
 * otherwise it plays the video. Taps are ignored until longClickListener is set.
 */
public class SelectClickListener implements View.OnClickListener {
    public final CropVideoOutputAdapter adapter;
    public final int position;

    public SelectClickListener(CropVideoOutputAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.longClickListener == null) {
            return;
        }
        if (position != RecyclerView.NO_POSITION && position < adapter.items.size()) {
            adapter.currentItem = adapter.items.get(position);
         /*if any one of items are selected*/
            if (adapter.getSelectedCount() > 0) {
                adapter.toggleSelection(position);//add or remove item from selection level
            } else {

                MediaShareHelper.playVideo(adapter.currentItem, true);
            }
        }
    }
}
