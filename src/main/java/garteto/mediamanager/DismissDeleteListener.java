package garteto.mediamanager;

import android.content.DialogInterface;

/**
 * Cancels the dialog and redraws the static AudioListFragment adapter. The fragment argument is
 * not kept.
 */
public class DismissDeleteListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int i) {
        dialog.cancel();
        AudioListFragment.adapter.notifyDataSetChanged();
    }

    public DismissDeleteListener(AudioListFragment audioListFragment) {
	}
}
