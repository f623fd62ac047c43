/*
 * Receives the loaded videos for CropVideoListFragment, stores them in its static audioList and
 * runs populateList on the UI thread to build the list.
 */
package garteto.mediamanager;

import java.util.List;

import garteto.audioload.MediaLibrary;
import garteto.model.VideoItem;

public class VideoListLoadedListener implements MediaLibrary.MediaResultCallback
{
    public final CropVideoListFragment owner;

    public VideoListLoadedListener(final CropVideoListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(final List<VideoItem> videoItemList) {
        CropVideoListFragment.audioList = videoItemList;
        // Without an activity the list is still stored, but nothing is drawn.
        if (this.owner.getActivity() != null) {
            this.owner.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CropVideoListFragment.populateList(VideoListLoadedListener.this.owner);
                }
            });
        }
    }
}
