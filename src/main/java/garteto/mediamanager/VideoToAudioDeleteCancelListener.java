/*
 * Answers "No" on the video-to-audio delete dialog by closing it and redrawing all rows of
 * VideoToAudioOutputFragment's shared adapter.
 */
package garteto.mediamanager;

import android.content.DialogInterface;

public class VideoToAudioDeleteCancelListener implements DialogInterface.OnClickListener{

    public VideoToAudioDeleteCancelListener(VideoToAudioOutputFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        VideoToAudioOutputFragment.adapter.notifyDataSetChanged();

    }
}
