/*
 * Receives the finished video query, stores the list on the activity's videoList, then posts
 * VideoListUpdateRunnable to the UI thread along with the refresh flag that decides whether the
 * grid is built or refreshed.
 */
package valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity;

import java.util.List;

import garteto.audioload.MediaLibrary;
import garteto.model.VideoItem;

public class VideoListCallback implements MediaLibrary.MediaResultCallback {

    public final VideoListActivity activity;

    public final boolean refresh;

    public VideoListCallback(VideoListActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onResult(List<VideoItem> videos) {
        VideoListActivity activity = this.activity;
        activity.videoList = videos;
        activity.runOnUiThread(new VideoListUpdateRunnable(this));
    }

}
