/*
 * Handles taps on rows of AddAudioOutputFragment's list as multi-select: the first tap starts a
 * contextual action mode, each tap toggles one row in the shared adapter, and the mode's title
 * follows the selected count until it falls to zero and the mode ends. The state lives in the
 * fragment's static actionMode and adapter fields.
 */
package garteto.mediamanager;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import garteto.model.VideoItem;
import garteto.listener.ItemClickListener;
import garteto.util.StringUtils;

public class SelectionListener implements ItemClickListener {


    public final AddAudioOutputFragment owner;

    public SelectionListener(AddAudioOutputFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onItemClick(View view, VideoItem item, int position) {
        final AddAudioOutputFragment fragment = owner;
            // A new mode starts only when none is active; without an activity none starts, yet the
            // row still toggles below.
            if (AddAudioOutputFragment.actionMode == null) {
                if (fragment.getActivity() != null) {
                    AddAudioOutputFragment.actionMode = ((AppCompatActivity) fragment.getActivity()).startSupportActionMode(fragment.actionModeCallback);
                }
            }
            AddAudioOutputFragment.adapter.toggleSelection(position);
            // selectedPosition receives the number of selected rows after the toggle, not a row
            // index.
            fragment.selectedPosition = AddAudioOutputFragment.adapter.getSelectedCount();
            if (AddAudioOutputFragment.actionMode != null) {
                // Tapping the last selected row again gives zero, which ends the mode instead of
                // retitling it.
                if (fragment.selectedPosition == 0) {
                    AddAudioOutputFragment.actionMode.finish();
                } else {
                    if (fragment.selectedPosition == 1) {
                        StringUtils.setActionModeTitle(new StringBuilder(), fragment.selectedPosition, " Item selected", AddAudioOutputFragment.actionMode);
                    } else {
                        StringUtils.setActionModeTitle(new StringBuilder(), fragment.selectedPosition, " Items selected", AddAudioOutputFragment.actionMode);
                    }
                    // Makes the action mode re-prepare its menu for the new count.
                    AddAudioOutputFragment.actionMode.invalidate();
                }
            }

    }

    @Override
    public void onItemLongClick(View view, VideoItem item, int position) {

    }
}
