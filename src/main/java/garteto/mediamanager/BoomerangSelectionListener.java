/*
 * Handles a row click in the boomerang output list by toggling that row's selection and keeping
 * the shared action mode in step. The first click starts the mode, later clicks retitle it with
 * the selected count, and it is finished once nothing is left selected. All of this state lives in
 * the static BoomerangOutputFragment.actionMode and adapter.
 */
package garteto.mediamanager;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import garteto.listener.ItemClickListener;
import garteto.model.VideoItem;
import garteto.util.StringUtils;

public class BoomerangSelectionListener implements ItemClickListener {

    public final BoomerangOutputFragment fragment;

    public BoomerangSelectionListener(BoomerangOutputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, VideoItem item, int position) {
        // Without an attached activity no mode is started, but the row is still toggled below.
        if (BoomerangOutputFragment.actionMode == null && fragment.getActivity() != null) {
            BoomerangOutputFragment.actionMode = ((AppCompatActivity) fragment.getActivity())
                    .startSupportActionMode(fragment.actionCallback);
        }
        BoomerangOutputFragment.adapter.toggleSelection(position);
        int count = BoomerangOutputFragment.adapter.getSelectedCount();
        fragment.selectedCount = count;

        if (BoomerangOutputFragment.actionMode != null) {
            // When the last row is deselected, finish is called on the mode instead of setting a
            // title.
            if (count == 0) {
                BoomerangOutputFragment.actionMode.finish();
            } else {
                // Exactly one selected row uses the singular label and any higher count uses the
                // plural; for example, a count of 3 goes with " Items selected".
                if (count == 1) {
                    StringUtils.setActionModeTitle(new StringBuilder(), fragment.selectedCount,
                            " Item selected", BoomerangOutputFragment.actionMode);
                } else {
                    StringUtils.setActionModeTitle(new StringBuilder(), fragment.selectedCount,
                            " Items selected", BoomerangOutputFragment.actionMode);
                }
                // invalidate asks the mode to run onPrepareActionMode again after the title
                // change.
                BoomerangOutputFragment.actionMode.invalidate();
            }
        }
    }

    @Override
    public void onItemLongClick(View view, VideoItem item, int position) {
        // nothing
    }
}
