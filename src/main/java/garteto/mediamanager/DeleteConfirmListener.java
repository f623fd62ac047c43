/*
 * Confirm handler for deleting one video from the VideoToGifOutputFragment list. On click it
 * removes the item at the stored position from the shared static adapter and removes its file
 * through MediaShareHelper. It then clears the adapter's last selection and refreshes the rows
 * from that position on. Afterwards it reports the removal, cancels the dialog and shows or hides
 * the empty view based on the list it was given.
 */
package garteto.mediamanager;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.List;

import garteto.adapter.ThumbnailListAdapter;
import garteto.audioload.MediaShareHelper;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {

  public final VideoToGifOutputFragment fragment;
  public final int position;
  public final List items;

  public DeleteConfirmListener(VideoToGifOutputFragment listFragment, int itemPosition, List list) {
    fragment = listFragment;
    position = itemPosition;
    items = list;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    ThumbnailListAdapter adapter = VideoToGifOutputFragment.adapter;
    int index = this.position;
    // Only an empty adapter list is guarded. The message, the dialog cancel and the empty-view
    // update below still run in that case.
    if (adapter.items.size() > 0) {
      String path = String.valueOf(adapter.items.get(index).path);
      File file = new File(path);
      adapter.items.remove(index);
      MediaShareHelper.removeFileFromMediaStore(adapter.context, adapter.audioUri, file);
      adapter.lastSelected = -1;
      int count = adapter.getItemCount();
      adapter.notifyItemRangeChanged(index, count);
    }
    View rootView = fragment.rootView;


    if (rootView != null) {
      Snackbar.make(rootView, "Video Removed from Storage", Snackbar.LENGTH_LONG).show();
    }
    else {
      Toast.makeText(fragment.context, "Video Removed from Storage", Toast.LENGTH_SHORT).show();
    }

    dialog.cancel();

    VideoToGifOutputFragment.adapter.notifyDataSetChanged();


    // The empty state follows the list passed to the constructor, not adapter.items.
    if (items.size() < 1) {
      fragment.emptyView.setVisibility(View.VISIBLE);
    }
    else {
      fragment.emptyView.setVisibility(View.GONE);
    }
  }
}
