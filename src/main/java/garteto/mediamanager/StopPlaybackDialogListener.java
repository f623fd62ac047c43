/*
 * Closes the dialog and redraws every row of VideoToAudioOutputFragment's shared adapter, which
 * must not be null at click time.
 */
package garteto.mediamanager;

import android.content.DialogInterface;

/**
 * Closes the dialog and redraws the whole VideoToAudioOutputFragment list.
 */
public class StopPlaybackDialogListener implements DialogInterface.OnClickListener {

    /**
     * The fragment argument is not kept.
     */
    public StopPlaybackDialogListener(VideoToAudioOutputFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        VideoToAudioOutputFragment.adapter.notifyDataSetChanged();
    }
}
