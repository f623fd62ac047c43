/*
 * When tapped, opens the converter screen in merge mode. It passes a nested bundle under the key
 * bundle, with its isVideoMerge flag set to true.
 */
package garteto.listener2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.VideoConverterActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.VideoListActivity;

public class VideoListMergeClickListener implements View.OnClickListener {
    
    public final VideoListActivity activity;
    
    public VideoListMergeClickListener(VideoListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // The selection is a static list on the list activity. A null list makes the tap do
        // nothing, while an empty list that is not null still opens the converter.
        if (VideoListActivity.selectedVideos != null) {
            Intent intent = new Intent(activity, VideoConverterActivity.class);
            Bundle bundleName = new Bundle();
            bundleName.putBoolean("isVideoMerge", true);
            intent.putExtra("bundle", bundleName);
            
            // An expanded search view is collapsed before the new screen starts, so the search bar
            // is not left open behind it.
            if (activity.searchView != null && !activity.searchView.isIconified()) {
                activity.searchView.setIconified(true);
            }
            activity.startActivity(intent);
        }
    }
}
