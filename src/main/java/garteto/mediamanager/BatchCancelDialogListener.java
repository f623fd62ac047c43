/*
 * Handles the cancel choice for the audio output list by closing the dialog and redrawing every
 * row of the shared static adapter.
 */
package garteto.mediamanager;

import android.content.DialogInterface;

public class BatchCancelDialogListener implements DialogInterface.OnClickListener{

    public BatchCancelDialogListener(AudioCutterOutputFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        AudioCutterOutputFragment.adapter.notifyDataSetChanged();

    }
}
