package garteto.listener;

import android.view.View;

import garteto.model.VideoItem;

/**
 * The "more options" button of a video row; the listener shows that row's popup menu.
 */
public interface ItemMenuListener {
    void onMenuClick(View view, VideoItem item, int position);
}
