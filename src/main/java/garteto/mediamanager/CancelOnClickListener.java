/*
 * Cancels the dialog it is attached to, then refreshes the static BoomerangOutputFragment adapter;
 * the constructor argument is ignored.
 */
package garteto.mediamanager;

import android.content.DialogInterface;

public class CancelOnClickListener implements DialogInterface.OnClickListener {
    public CancelOnClickListener(BoomerangOutputFragment videoOutputFragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        // for refreshing UI after the dialog is cancelled
        BoomerangOutputFragment.adapter.notifyDataSetChanged();
    }
}
