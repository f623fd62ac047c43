package garteto.listener;

import android.view.View;

import garteto.model.VideoItem;

/**
 * Tap and long press on a video row of an output list. The fragments use a tap to toggle
 * selection once their action mode is open.
 */
public interface ItemClickListener {
    void onItemClick(View view, VideoItem item, int position);

    void onItemLongClick(View view, VideoItem item, int position);
}
