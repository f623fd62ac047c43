/*
 * Receives loaded videos for the GIF output list, stores them in VideoToGifOutputFragment's static
 * list and rebuilds that list on the main thread.
 */
package garteto.mediamanager;

import java.util.List;

import garteto.audioload.MediaLibrary;
import garteto.model.VideoItem;

public class VideoToGifLoadCallback implements MediaLibrary.MediaResultCallback {

    public final VideoToGifOutputFragment fragment;

    public VideoToGifLoadCallback(VideoToGifOutputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(List<VideoItem> mediaList) {
        VideoToGifOutputFragment.videos = mediaList;
        // Without an activity nothing is rebuilt; runOnUiThread runs the rebuild at once when
        // already on the main thread and posts it otherwise.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    VideoToGifOutputFragment.populateList(fragment);

                }

            });
        }
    }

}
