package garteto.mediamanager;

import android.content.DialogInterface;

/**
 * Cancels the dialog and redraws the static JoinVideoOutputFragment adapter. The fragment argument is
 * not kept.
 */
public class CancelRemoveListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        JoinVideoOutputFragment.adapter.notifyDataSetChanged();
    }

    public CancelRemoveListener(JoinVideoOutputFragment fragment) {
	}
}
