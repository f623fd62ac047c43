/*
 * Click handler for BlurMaskOutputFragment rows that toggles selection in the shared static
 * adapter and keeps the action mode in step. A click starts the action mode when none is running
 * and the fragment has an activity, then toggles the clicked position and stores the new count on
 * the fragment. The mode is then finished at zero or retitled and invalidated.
 */
package garteto.mediamanager;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.view.ActionMode;
import garteto.listener.ItemClickListener;
import garteto.model.VideoItem;
import garteto.util.StringUtils;

public class VideoItemClickHandler implements ItemClickListener {
  public final BlurMaskOutputFragment owner;

  public VideoItemClickHandler(BlurMaskOutputFragment fragment) {
    owner = fragment;
  }

  @Override
  public void onItemClick(View view, VideoItem item, int position) {
    BlurMaskOutputFragment fragment = this.owner;
    if (BlurMaskOutputFragment.actionMode == null && fragment.getActivity() != null) {
      BlurMaskOutputFragment.actionMode = ((AppCompatActivity) fragment.getActivity()).startSupportActionMode(fragment.actionModeCallback);
    }
    BlurMaskOutputFragment.adapter.toggleSelection(position);
    int count = BlurMaskOutputFragment.adapter.getSelectedCount();
    fragment.selectedCount = count;
    ActionMode mode = BlurMaskOutputFragment.actionMode;
    // The mode can still be null when the fragment had no activity, so the selection changes
    // without any title update.
    if (mode != null) {
      if (count == 0) {
        mode.finish();
      }
      else {
        // Exactly one selected uses the singular suffix, any larger count the plural.
        if (count == 1) {
          StringUtils.setCountTitle(new StringBuilder(), fragment.selectedCount, " Item selected", mode);
        }
        else {
          StringUtils.setCountTitle(new StringBuilder(), fragment.selectedCount, " Items selected", mode);
        }
        BlurMaskOutputFragment.actionMode.invalidate();
      }
    }
  }

  /**
   * Long clicks are ignored here.
   */
  @Override
  public void onItemLongClick(View view, VideoItem item, int position) {

  }
}
