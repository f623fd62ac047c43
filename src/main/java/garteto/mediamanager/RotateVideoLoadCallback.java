/*
 * Receives the loaded videos for RotateVideoListFragment, stores them in its static audioList and
 * runs populateList on the UI thread to build the list.
 */
package garteto.mediamanager;

import java.util.List;

import garteto.audioload.MediaLibrary;
import garteto.model.VideoItem;

public class RotateVideoLoadCallback implements MediaLibrary.MediaResultCallback
{
    public final RotateVideoListFragment owner;

    public RotateVideoLoadCallback(final RotateVideoListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(final List<VideoItem> videoItemList) {
        RotateVideoListFragment.audioList = videoItemList;
        // Without an activity the list is still stored, but nothing is drawn.
        if (this.owner.getActivity() != null) {
            this.owner.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RotateVideoListFragment.populateList(RotateVideoLoadCallback.this.owner);
                }
            });
        }
    }
}
