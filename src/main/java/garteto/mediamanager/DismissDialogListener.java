/*
 * Single shared listener, reached through INSTANCE, that dismisses whichever dialog was clicked.
 */
package garteto.mediamanager;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    private DismissDialogListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // dismiss() rather than cancel(), so a cancel listener on the dialog is not called.
        dialogInterface.dismiss();
    }
}
