/*
 * Stores the videos MediaLibrary loads for VideoCutterFragment in its static videoList, then asks
 * the UI thread to build the adapter.
 */
package garteto.mediamanager;

import java.util.List;

import garteto.audioload.MediaLibrary;
import garteto.model.VideoItem;

public class VideoLoadCallback implements MediaLibrary.MediaResultCallback {
    public final VideoCutterFragment host;

    public VideoLoadCallback(VideoCutterFragment videoCutterFragment) {
        this.host = videoCutterFragment;
    }

    @Override
    public void onResult(List<VideoItem> arrayList) {
        VideoCutterFragment.videoList = arrayList;
        // runOnUiThread lets adapter setup touch views whatever thread delivers the result; a
        // detached fragment gets no setup.
        if (this.host.getActivity() != null) {
            this.host.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    VideoCutterFragment.setupAdapter(VideoLoadCallback.this.host);
                }
            });
        }
    }
}
