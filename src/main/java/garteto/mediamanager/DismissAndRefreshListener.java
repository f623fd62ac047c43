package garteto.mediamanager;

import android.content.DialogInterface;

/**
 * Cancels the dialog, then redraws the whole AddAudioOutputFragment list.
 */
public class DismissAndRefreshListener implements DialogInterface.OnClickListener {

    public DismissAndRefreshListener(AddAudioOutputFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        AddAudioOutputFragment.adapter.notifyDataSetChanged();
    }
}
