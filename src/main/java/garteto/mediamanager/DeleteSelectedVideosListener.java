/*
 * Deletes every video picked in JoinVideoOutputFragment's list once the dialog button is pressed,
 * then reports the result and tidies the screen. The handler copies the selected positions from
 * the fragment's static adapter, removes each matching item and passes its file to
 * MediaShareHelper.removeFileFromMediaStore, then rebinds the whole list. It also ends the action
 * mode it was given, closes the dialog and sets the empty view from the static audios list.
 */
package garteto.mediamanager;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.ArrayList;

import garteto.adapter.JoinVideoOutputAdapter;
import garteto.audioload.MediaShareHelper;
import garteto.util.StringUtils;
import androidx.appcompat.view.ActionMode;

public class DeleteSelectedVideosListener implements DialogInterface.OnClickListener {
   /**
    * Reference the current calling fragment.
    */
   public final JoinVideoOutputFragment fragment;
   /**
    * Handle for action mode.
    */
   public final ActionMode onDone;

   /**
    * Create a new action mode handler.
    */
   public DeleteSelectedVideosListener(JoinVideoOutputFragment fragment, ActionMode onDone) {
      this.fragment = fragment;
      this.onDone = onDone;
   }

   @Override
   public void onClick(DialogInterface dialogInterface, int i) {
      JoinVideoOutputFragment activity = fragment;
      JoinVideoOutputAdapter adapter = JoinVideoOutputFragment.adapter;
      // collect the selected positions
      ArrayList selectedPositions = new ArrayList<>(adapter.selectedPositions.size());
      // The loop has no body: the update step hands the selection, index k and the target list to
      // StringUtils.addKeyAt, and the index it returns becomes the next k, so the loop ends only
      // once that value reaches the selection's size.
      for (int k = 0; k < adapter.selectedPositions.size(); k = StringUtils.addKeyAt(adapter.selectedPositions, k, selectedPositions, k, 1)) {
      }
      boolean failed = false;
      //to remove the items we need to start from the last item
      for (int index = selectedPositions.size() - 1; index >= 0; index--) {
         JoinVideoOutputAdapter current = JoinVideoOutputFragment.adapter;
         // If the copied positions ascend, say 1 and 3, taking 3 first leaves position 1 on the
         // same item, while going upward would shift the old item 3 to index 2.
         int position = (Integer) selectedPositions.get(index);
         try {
            if (current.items.size() > 0) {
               String path = String.valueOf(current.items.get(position).path);
               File file = new File(path);
               current.items.remove(position);
               MediaShareHelper.removeFileFromMediaStore(current.context, current.mediaUri, file);
               current.lastClickedPosition = -1;
               int itemCount = current.getItemCount();
               current.notifyItemRangeChanged(position, itemCount);
            }
         } catch (Exception e) {
            e.printStackTrace();
            // A failure on one position, such as an index past the list end, is recorded and the
            // loop carries on with the remaining positions.
            failed = true;
         }
      }

      JoinVideoOutputFragment.adapter.notifyDataSetChanged();

      // The message is picked from the adapter's selected count read after the removals; a count
      // below two gives the singular text.
      activity.count = JoinVideoOutputFragment.adapter.getSelectedCount();
      if (failed) {
         Toast.makeText(activity.context, "Some videos could not be removed", Toast.LENGTH_SHORT).show();
      } else if (activity.count < 2) {
         View view$1 = activity.rootView;
         if (view$1 != null) {
            Snackbar.make(view$1, "Video Removed from Storage", Snackbar.LENGTH_LONG).show();
         } else {
            Toast.makeText(activity.context, "Video Removed from Storage", Toast.LENGTH_SHORT).show();
         }
      } else {
         View view$2 = activity.rootView;
         if (view$2 != null) {
            Snackbar.make(view$2, "Videos Removed from Storage", Snackbar.LENGTH_LONG).show();
         } else {
            Toast.makeText(activity.context, "Videos Removed from Storage", Toast.LENGTH_SHORT).show();
         }
      }

      onDone.finish();
      dialogInterface.cancel();
      // The empty view follows the static audios list, not the adapter's items.
      if (JoinVideoOutputFragment.audios.size() < 1) {
         fragment.emptyView.setVisibility(View.VISIBLE);
      } else {
         fragment.emptyView.setVisibility(View.GONE);
      }
   }
}
