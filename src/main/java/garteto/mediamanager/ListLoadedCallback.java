/*
 * Receives the loaded video list for BlurMaskOutputFragment, stores it statically and then builds
 * the list on the UI thread.
 */
package garteto.mediamanager;

import java.util.List;

import garteto.audioload.MediaLibrary;
import garteto.model.VideoItem;

public class ListLoadedCallback implements MediaLibrary.MediaResultCallback {
    public final BlurMaskOutputFragment fragment;

    public ListLoadedCallback(BlurMaskOutputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(List<VideoItem> videos) {
        // Saved before the attach check, so the list is kept even when no activity is there to
        // show it.
        BlurMaskOutputFragment.videoItems = videos;
        if (fragment.getActivity() != null) {
            // populateVideos touches views, hence the switch to the UI thread.
            fragment.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BlurMaskOutputFragment.populateVideos(ListLoadedCallback.this.fragment);
                }
            });
        }
    }
}
