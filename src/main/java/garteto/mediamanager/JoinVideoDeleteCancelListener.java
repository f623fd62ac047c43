package garteto.mediamanager;

import android.content.DialogInterface;

/**
 * Handles "No" on a dialog for JoinVideoOutputFragment. The constructor argument is ignored.
 */
public class JoinVideoDeleteCancelListener implements DialogInterface.OnClickListener {
    public JoinVideoDeleteCancelListener(JoinVideoOutputFragment owner) {
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        // Needs the static JoinVideoOutputFragment.adapter to be set.
        JoinVideoOutputFragment.adapter.notifyDataSetChanged();
    }
}
