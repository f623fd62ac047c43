/*
 * Dialog button handler that cancels the dialog and then tells the static VideoToGifOutputFragment
 * adapter to redraw all of its rows.
 */
package garteto.mediamanager;

import android.content.DialogInterface;

public class CancelClickListener implements DialogInterface.OnClickListener {

  public CancelClickListener(VideoToGifOutputFragment fragment) {
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
    VideoToGifOutputFragment.adapter.notifyDataSetChanged();
  }
}
