/*
 * Reacts to row taps in MirrorVideoOutputFragment's list through the static adapter and actionMode
 * it shares with that fragment. A tap opens the mode if none is open, and the count after toggling
 * decides whether the mode ends or gets a new title.
 */
package garteto.mediamanager;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;

import garteto.listener.ItemClickListener;
import garteto.model.VideoItem;
import garteto.util.StringUtils;

/**
 * Drives multi-select for MirrorVideoOutputFragment: toggles a row, keeps the count, and sets the mode
 * title.
 */
public class MirrorVideoSelectionListener implements ItemClickListener {

    public final MirrorVideoOutputFragment fragment;

    public MirrorVideoSelectionListener(MirrorVideoOutputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, VideoItem media, int position) {
        // start the action mode on the first selection
        if (MirrorVideoOutputFragment.actionMode == null && fragment.getActivity() != null) {
            MirrorVideoOutputFragment.actionMode = ((AppCompatActivity) fragment.getActivity()).startSupportActionMode(fragment.callback);
        }
        MirrorVideoOutputFragment.adapter.toggleSelection(position);
        int count = MirrorVideoOutputFragment.adapter.getSelectedCount();
        fragment.selectedCount = count;
        ActionMode mode = MirrorVideoOutputFragment.actionMode;
        if (mode != null) {
            // Zero, for example after deselecting the only selected row, finishes the mode instead
            // of retitling it.
            if (count == 0) {
                mode.finish();
            } else {
                // Exactly one selected row gets the singular suffix, and two or more get the
                // plural one.
                if (count == 1) {
                    StringUtils.setActionModeTitle(new StringBuilder(), fragment.selectedCount, " Item selected", mode);
                } else {
                    StringUtils.setActionModeTitle(new StringBuilder(), fragment.selectedCount, " Items selected", mode);
                }
                // invalidate makes the framework call the callback's onPrepareActionMode again.
                MirrorVideoOutputFragment.actionMode.invalidate();
            }
        }
    }


    @Override
    public void onItemLongClick(View v, VideoItem media, int position) {
        // ignore
    }
}
