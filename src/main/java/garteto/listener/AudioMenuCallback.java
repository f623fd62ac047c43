package garteto.listener;

import android.view.View;

import garteto.model.AudioItem;

/**
 * The "more options" button of an audio row; the callback shows that row's popup menu.
 */
public interface AudioMenuCallback {
    void onMenuClick(View view, AudioItem item, int position);
}
