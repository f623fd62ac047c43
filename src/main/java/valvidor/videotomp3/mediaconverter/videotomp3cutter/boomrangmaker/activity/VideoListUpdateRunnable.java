/*
 * Applies a finished video query to the activity on the UI thread. A non-empty result hides the
 * empty text. It then either swaps the adapter's lists in place (refresh, after a sort) or sets up
 * a spaced three-column grid with a new adapter (first load). An empty or null result shows the
 * empty text. If the loading dialog is still showing, it is dismissed at the end.
 */
package valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.List;

import garteto.adapter.VideoPickerAdapter;
import garteto.audioload.GridSpacingItemDecoration;
import garteto.audioload.MediaUtils;
import garteto.listener2.VideoListItemClickListener;
import garteto.model.VideoItem;

public class VideoListUpdateRunnable implements Runnable {

    public final VideoListCallback callback;

    public VideoListUpdateRunnable(VideoListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {

        VideoListActivity activity = callback.activity;

        boolean refresh = callback.refresh;

        List<VideoItem> videos = activity.videoList;

        if (videos != null) {
            if (videos.size() > 0) {

                activity.emptyText.setVisibility(View.GONE);

                if (refresh) {

                    VideoPickerAdapter adapter = activity.videoAdapter;
                    // Both lists point to the new result, so any search filter in effect no longer
                    // applies to the shown rows.
                    adapter.filteredItems = adapter.allItems = activity.videoList;
                    adapter.notifyDataSetChanged();

                } else {

                    activity.recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
                    activity.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, MediaUtils.dpToPx(activity, 2), true));
                    VideoPickerAdapter adapter = activity.videoAdapter = new VideoPickerAdapter(activity, activity.videoList);
                    activity.recyclerView.setAdapter(adapter);

                }

                // Set in both branches, so the new or refreshed adapter always has the long-click
                // handler.
                activity.videoAdapter.longClickListener = new VideoListItemClickListener(activity);

            } else {
                activity.emptyText.setVisibility(View.VISIBLE);
                // An empty result after a sort clears the rows of the existing adapter.
                if (activity.videoAdapter != null) {
                    activity.videoAdapter.filteredItems = activity.videoAdapter.allItems = videos;
                    activity.videoAdapter.notifyDataSetChanged();
                }

            }
        } else {
            activity.emptyText.setVisibility(View.VISIBLE);
        }

        // The field is cleared only when the dialog was still showing.
        if (activity.progressDialog != null) {
            if (activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
                activity.progressDialog = null;
            }
        }

    }
}
