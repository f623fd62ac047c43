/*
 * Confirm handler for deleting every selected video from the MirrorVideoOutputFragment list. It
 * copies the shared static adapter's selected positions into a list and walks that list from last
 * to first. Each step deletes the row, removes its file via MediaShareHelper and refreshes the
 * rows from that position on. An exception for one position is caught and later turns the result
 * into a failure Toast. Finally it ends the action mode, cancels the dialog and updates the empty
 * view.
 */
package garteto.mediamanager;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.view.ActionMode;
import garteto.adapter.MirrorVideoOutputAdapter;
import garteto.audioload.MediaShareHelper;
import garteto.util.StringUtils;

public class DeleteSelectedListener implements DialogInterface.OnClickListener {

  public final MirrorVideoOutputFragment fragment;
  public final ActionMode actionMode;

  public DeleteSelectedListener(MirrorVideoOutputFragment listFragment, ActionMode mode) {
    fragment = listFragment;
    actionMode = mode;
  }

  @Override
  public void onClick(DialogInterface dialog, int whichButton) {

    MirrorVideoOutputAdapter adapter = MirrorVideoOutputFragment.adapter;
    List<Integer> selection = new ArrayList<>(adapter.selectedItems.size());
    // collect the selected positions
    for (int i = 0; i < adapter.selectedItems.size(); i = StringUtils.addKeyAt(adapter.selectedItems, i, selection, i, 1)) {
    }
    // Set when any single removal throws; the loop still goes on with the remaining positions.
    boolean failed = false;
    // delete from the end so earlier positions stay valid
    for (int i = selection.size() - 1; i >= 0; i--) {
      MirrorVideoOutputAdapter target = MirrorVideoOutputFragment.adapter;
      int position = selection.get(i);
      try {
        // Only an empty list is guarded. A position past the end makes get throw, and the catch
        // counts that as a failure.
        if (target.audioList.size() > 0) {
          String path = String.valueOf(target.audioList.get(position).path);
          File file = new File(path);
          target.audioList.remove(position);
          MediaShareHelper.removeFileFromMediaStore(target.context, target.contentUri, file);
          // Resets the adapter's last-toggled marker to -1 after each removal, since the indices
          // after it have shifted.
          target.lastToggledPosition = -1;
          int count = target.getItemCount();
          target.notifyItemRangeChanged(position, count);
        }
      } catch (Exception e) {
        e.printStackTrace();
        failed = true;
      }
    }
    MirrorVideoOutputFragment.adapter.notifyDataSetChanged();
    // The count is read after the deletions, so singular or plural text follows what the adapter
    // reports now, not how many rows were removed.
    fragment.selectedCount = MirrorVideoOutputFragment.adapter.getSelectedCount();

    // A failure takes precedence with one Toast; otherwise fewer than two selected gives singular
    // text and two or more plural.
    if (failed) {
      Toast.makeText(fragment.context, "Some videos could not be removed", Toast.LENGTH_SHORT).show();
    } else if (fragment.selectedCount < 2) {

      if (fragment.rootView != null) {
        Snackbar.make(fragment.rootView, "Video Removed from Storage", Snackbar.LENGTH_LONG).show();
      }
      else {
        Toast.makeText(fragment.context, "Video Removed from Storage", Toast.LENGTH_SHORT).show();
      }
    }
    else {

      if (fragment.rootView != null) {
        Snackbar.make(fragment.rootView, "Videos Removed from Storage", Snackbar.LENGTH_LONG).show();
      }
      else {
        Toast.makeText(fragment.context, "Videos Removed from Storage", Toast.LENGTH_SHORT).show();
      }
    }

    // The action mode is finished before the dialog is cancelled and the empty view is updated.
    actionMode.finish();

    dialog.cancel();
    // The empty state checks MirrorVideoOutputFragment.videos, not the adapter's list.
    if (MirrorVideoOutputFragment.videos.size() < 1) {
      fragment.emptyView.setVisibility(View.VISIBLE);
    }
    else {

      fragment.emptyView.setVisibility(View.GONE);
    }
  }
}
