package garteto.mediamanager;

import java.util.List;

import garteto.audioload.MediaLibrary;
import garteto.model.VideoItem;

public class VideoListLoadCallback implements MediaLibrary.MediaResultCallback {

    public final VideoResizeFragment fragment;

    public VideoListLoadCallback(VideoResizeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Fires when the files are loaded.
     * Stores them and shows them on the UI thread.
     * @param files: list of media files
     */
    @Override
    public void onResult(List<VideoItem> files) {
        // The items are stored before the activity check, so they are kept even when the fragment
        // is detached.
        VideoResizeFragment.items = files;

        // With no activity, nothing is shown. Otherwise showItems is posted to the UI thread.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    VideoResizeFragment.showItems(fragment);
                }
            });
        }
    }

}
