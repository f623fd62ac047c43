package garteto.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;
import android.widget.VideoView;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.VideoConverterActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.VideoListActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.trimmervideo.VideoCropToMp3View;

import garteto.model.VideoItem;
import garteto.trimmer.CropPlayerPreparedListener;

/**
 * Remove button on a selected-video row. It takes the item out of the list, then restarts the
 * preview if at least two videos remain.
 */
public class RemoveVideoClickListener implements View.OnClickListener {
    public final SelectedVideoAdapter adapter;
    public final SelectedVideoAdapter.SelectedVideoViewHolder holder;

    public RemoveVideoClickListener(SelectedVideoAdapter adapter, SelectedVideoAdapter.SelectedVideoViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (adapter.cropListener == null)
            return;
        if (holder.goto_() != -1 && holder.goto_() <= adapter.items.size()) {
            adapter.currentItem = adapter.items.get(holder.goto_());
            SelectedVideoAdapter.CropListener cropListener = adapter.cropListener;
            VideoItem removedItem = adapter.currentItem;
            int removedPosition = holder.goto_();
            VideoCropToMp3View.RemoveHandler removeHandler = (VideoCropToMp3View.RemoveHandler) cropListener;
            // drop the video from the selection and restart the preview with the first remaining one
            VideoCropToMp3View.removedVideos.add(removedItem);
            SelectedVideoAdapter selectedAdapter = removeHandler.this$0.selectedAdapter;
            selectedAdapter.items.remove(removedPosition);
            selectedAdapter.catch_.new_(removedPosition, 1);
            removeHandler.this$0.selectedAdapter.catch_.do__2();
            // The count is read from VideoListActivity.selectedVideos, not from the adapter list
            // just shortened.
            removeHandler.this$0.videoCount = VideoListActivity.selectedVideos.size();
            // With fewer than two videos only a toast is shown, and the preview is not restarted.
            if (removeHandler.this$0.videoCount < 2) {
                Toast.makeText(VideoCropToMp3View.context, "Select Minimum two Videos", Toast.LENGTH_LONG).show();
            } else {
                VideoView videoView = VideoCropToMp3View.videoView;
                // Without a video view, the removal still stands and nothing is replayed.
                if (videoView != null) {
                    try {
                        // Replay always starts from the first entry of selectedVideos.
                        videoView.setVideoURI(Uri.parse(VideoListActivity.selectedVideos.get(0).uriString));
                        VideoCropToMp3View.videoView.setOnPreparedListener(new CropPlayerPreparedListener(removeHandler));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(VideoCropToMp3View.context, "Error Inflating Video", Toast.LENGTH_SHORT).show();
                        // If the video cannot be set, the hosting activity is finished when a
                        // callback exists. Without a callback the method returns before requesting
                        // focus.
                        VideoCropToMp3View.ActivityCallback activityCallback = removeHandler.this$0.activityCallback;
                        if (activityCallback == null) {
                            return;
                        }
                        ((VideoConverterActivity) activityCallback).finish();
                    }
                    // A focus failure is only logged.
                    try {
                        VideoCropToMp3View.videoView.requestFocus();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
