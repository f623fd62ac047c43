/*
 * Receives loaded video items from MediaLibrary, stores them in SlideShowOutputFragment's shared
 * static list, then rebuilds the host's list on the UI thread.
 */
package garteto.mediamanager;

import java.util.List;

import garteto.model.VideoItem;
import garteto.audioload.MediaLibrary;

public class ListLoadListener implements MediaLibrary.MediaResultCallback {

    public final SlideShowOutputFragment host;

    public ListLoadListener(SlideShowOutputFragment host)
    {
        super();
        this.host = host;
    }

    @Override
    public void onResult(List<VideoItem> videoItems) {
        SlideShowOutputFragment.videos = videoItems;
        // The static list is set even when the fragment has no activity; only the UI rebuild is
        // skipped then.
        if (host.getActivity() != null)
            host.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SlideShowOutputFragment.setupList(host);
                }
            });
    }
}
