package garteto.mediamanager;

import android.content.DialogInterface;

public class CancelDialogListener4 implements DialogInterface.OnClickListener{

    public CancelDialogListener4(AudioListFragment2 fragment) {
    }

    /**
     * Closes the dialog and redraws the shared audio list, keeping rows unchanged.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        AudioListFragment2.adapter.notifyDataSetChanged();

    }
}
