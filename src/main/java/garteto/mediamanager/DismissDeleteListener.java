package garteto.mediamanager;

import android.content.DialogInterface;

/**
 * Cancels the dialog and redraws the static AudioCutterOutputFragment adapter. The fragment argument is
 * not kept.
 */
public class DismissDeleteListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int i) {
        dialog.cancel();
        AudioCutterOutputFragment.adapter.notifyDataSetChanged();
    }

    public DismissDeleteListener(AudioCutterOutputFragment fragment) {
	}
}
