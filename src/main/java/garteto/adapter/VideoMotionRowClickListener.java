package garteto.adapter;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import garteto.audioload.MediaShareHelper;

/**
 * Tap handler for the name area of an VideoMotionOutputAdapter row, fixed to the position it was bound
 * with.
 */
public class VideoMotionRowClickListener implements View.OnClickListener{
    public final VideoMotionOutputAdapter adapter;
    public final int position;
    // parameter constructor
    public  VideoMotionRowClickListener(VideoMotionOutputAdapter adapter,int position){
        this.adapter=adapter;
        this.position=position;
    }

@Override
public void onClick(View view) {
    if (adapter.longClickListener == null) return;
    if (position != RecyclerView.NO_POSITION && position < adapter.items.size()) {
        adapter.selectedItem = adapter.items.get(position);
        // While any row is selected the tap toggles this row; otherwise it plays the item.
        if (adapter.getSelectedCount() > 0) {
            adapter.toggleSelection(position);
        }
        else {
            MediaShareHelper.playVideo(adapter.selectedItem,true);
        }
    }
}

}
