package garteto.mediamanager;

import android.content.DialogInterface;

/**
 * Closes the dialog and redraws the whole AudioListFragment2 list.
 */
public class StopPlaybackDialogListener implements DialogInterface.OnClickListener {

    public StopPlaybackDialogListener(AudioListFragment2 audioListFragment2) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        AudioListFragment2.adapter.notifyDataSetChanged();
    }
}
