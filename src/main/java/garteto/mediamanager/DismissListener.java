/*
 * Stateless dialog button handler that only dismisses the dialog; it is used through the single
 * static instance because the constructor is private.
 */
package garteto.mediamanager;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {

  public static final DismissListener instance = new DismissListener();

  private DismissListener() {}

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
