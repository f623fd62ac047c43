/*
 * Turns taps on rows of AudioCutterOutputFragment's list into a multi-selection inside a
 * contextual action mode. A tap opens the action mode if none is open and toggles that row in the
 * static adapter. The new selected count goes into the fragment's position field, and then the
 * mode either closes when nothing is left or gets a new title and is invalidated.
 */
package garteto.mediamanager;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import garteto.listener.AudioItemListener;
import garteto.model.AudioItem;
import garteto.util.StringUtils;
import androidx.appcompat.view.ActionMode;

public class ItemSelectionHandler implements AudioItemListener {
   /**
    * Reference to the fragment owning this handler.
    */
   public final AudioCutterOutputFragment owner;

   /**
    * Create a new listener.
    */
   public ItemSelectionHandler(AudioCutterOutputFragment owner) {
      this.owner = owner;
   }

   @Override
   public void onItemClick(View view, AudioItem audioItem, int position) {
      AudioCutterOutputFragment activity = owner;
      // The mode is started only while no handle exists and the fragment is attached; if the
      // handle stays null, the row is still toggled but no title is set.
      if (AudioCutterOutputFragment.actionModeHandle == null && activity.getActivity() != null) {
         // Start the contextual action mode
         AudioCutterOutputFragment.actionModeHandle = ((AppCompatActivity) activity.getActivity())
                 .startSupportActionMode(activity.actionModeCallback);
      }

      AudioCutterOutputFragment.adapter.toggleSelection(position);
      int selectedCount = AudioCutterOutputFragment.adapter.getSelectedCount();
      activity.position = selectedCount;
      ActionMode actionMode = AudioCutterOutputFragment.actionModeHandle;

      if (actionMode != null) {
         // nothing selected any more: close the action mode
         if (selectedCount == 0) {
            actionMode.finish();
         } else {
            // One selection gets the suffix " Item selected" and any larger count, such as 3, gets
            // " Items selected".
            if (selectedCount == 1) {
               StringUtils.setActionModeTitle(new StringBuilder(), activity.position, " Item selected", actionMode);
            } else {
               StringUtils.setActionModeTitle(new StringBuilder(), activity.position, " Items selected", actionMode);
            }
            // invalidate the ActionMode
            AudioCutterOutputFragment.actionModeHandle.invalidate();
         }
      }
   }

   @Override
   public void onItemLongClick(View view, AudioItem audioItem, int position) {

   }
}
