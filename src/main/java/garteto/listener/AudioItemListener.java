package garteto.listener;

import android.view.View;

import garteto.model.AudioItem;

/**
 * Tap and long press on an audio row.
 */
public interface AudioItemListener {
    void onItemClick(View view, AudioItem item, int position);

    void onItemLongClick(View view, AudioItem item, int position);
}
