/*
 * Drives multi-select in GifToVideoOutputFragment through a static action mode and adapter shared
 * by the fragment's listeners. Each tap toggles a row and then either ends the mode or retitles
 * and refreshes it.
 */
package garteto.mediamanager;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import garteto.listener.ItemClickListener;
import garteto.model.VideoItem;
import garteto.util.StringUtils;

/**
 * A tap toggles the row's selection for multi-select in GifToVideoOutputFragment. The first tap starts
 * the action mode when a host activity is available.
 */
public class GifToVideoSelectionListener implements ItemClickListener {

    public final GifToVideoOutputFragment fragment;

    public GifToVideoSelectionListener(GifToVideoOutputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, VideoItem videoItem, int position) {
        // The action mode is static, so only the first tap while none is active starts one.
        if (GifToVideoOutputFragment.actionMode == null) {
            if (fragment.getActivity() != null) {
                // This cast requires the host activity to be an AppCompatActivity.
                GifToVideoOutputFragment.actionMode = ((AppCompatActivity) fragment.getActivity()).startSupportActionMode(fragment.actionCallback);
            }
        }
        GifToVideoOutputFragment.adapter.toggleSelection(position);
        fragment.selectedCount = GifToVideoOutputFragment.adapter.getSelectedCount();
        // With no host activity the mode stays null, so the selection still toggles but no title
        // is shown.
        if (GifToVideoOutputFragment.actionMode != null) {
            if (fragment.selectedCount == 0) {
                // Deselecting the last row ends multi-select.
                GifToVideoOutputFragment.actionMode.finish();
            } else {
                if (fragment.selectedCount == 1) {
                    StringUtils.setCountTitle(new StringBuilder(), fragment.selectedCount, " Item selected", GifToVideoOutputFragment.actionMode);
                } else {
                    StringUtils.setCountTitle(new StringBuilder(), fragment.selectedCount, " Items selected", GifToVideoOutputFragment.actionMode);
                }
                // invalidate makes the callback re-prepare its menu for the new count.
                GifToVideoOutputFragment.actionMode.invalidate();
            }
        }
    }

    /**
     * Long presses are ignored here.
     */
    @Override
    public void onItemLongClick(View view, VideoItem videoItem, int i) {
    }
}
