/*
 * Shared dialog button listener whose click only dismisses the dialog it belongs to.
 */
package garteto.mediamanager;

import android.content.DialogInterface;

/*
 * Dismiss Listener for dialogs
 * */

public final class DismissListener3 implements DialogInterface.OnClickListener {

    /**
     * The private constructor below makes this the only instance.
     */
    public static final DismissListener3 INSTANCE = new DismissListener3();

    private DismissListener3() {}

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
