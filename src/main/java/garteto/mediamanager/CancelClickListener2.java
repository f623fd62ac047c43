/*
 * Negative button for a BlurMaskOutputFragment dialog: it closes the dialog and rebinds the shared
 * adapter's rows.
 */
package garteto.mediamanager;

import android.content.DialogInterface;

public class CancelClickListener2 implements DialogInterface.OnClickListener {
    public CancelClickListener2(BlurMaskOutputFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        BlurMaskOutputFragment.adapter.notifyDataSetChanged();
    }
}
