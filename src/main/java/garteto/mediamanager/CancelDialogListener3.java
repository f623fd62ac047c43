package garteto.mediamanager;

import android.content.DialogInterface;

/**
 * Handles "No" on a dialog for AudioListFragment3. The constructor argument is ignored.
 */
public class CancelDialogListener3 implements DialogInterface.OnClickListener {
    public CancelDialogListener3(AudioListFragment3 owner) {
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        // Needs the static AudioListFragment3.adapter to be set.
        AudioListFragment3.adapter.notifyDataSetChanged();
    }
}
