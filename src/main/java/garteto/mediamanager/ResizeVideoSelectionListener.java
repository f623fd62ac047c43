/*
 * Handles a row click in the video resize list by toggling that row's selection and keeping the
 * static VideoResizeFragment.actionMode in step. The first click starts the mode with the
 * fragment's actionCallback, later clicks retitle it with the selected count, and the mode is
 * finished once the count returns to zero.
 */
package garteto.mediamanager;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import garteto.listener.ItemClickListener;
import garteto.model.VideoItem;
import garteto.util.StringUtils;

public class ResizeVideoSelectionListener implements ItemClickListener {

    public final VideoResizeFragment fragment;

    public ResizeVideoSelectionListener(VideoResizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, VideoItem item, int position) {
        // A detached fragment starts no mode, but the toggle below still runs.
        if (VideoResizeFragment.actionMode == null && fragment.getActivity() != null) {
            VideoResizeFragment.actionMode = ((AppCompatActivity) fragment.getActivity())
                    .startSupportActionMode(fragment.actionCallback);
        }
        VideoResizeFragment.adapter.toggleSelection(position);
        int count = VideoResizeFragment.adapter.getSelectedCount();
        // The count is copied into the fragment, and the title is built from that copy.
        fragment.selectedCount = count;

        if (VideoResizeFragment.actionMode != null) {
            // When the count drops to zero, finish is called on the mode instead of updating the
            // title.
            if (count == 0) {
                VideoResizeFragment.actionMode.finish();
            } else {
                if (count == 1) {
                    StringUtils.setActionModeTitle(new StringBuilder(), fragment.selectedCount,
                            " Item selected", VideoResizeFragment.actionMode);
                } else {
                    StringUtils.setActionModeTitle(new StringBuilder(), fragment.selectedCount,
                            " Items selected", VideoResizeFragment.actionMode);
                }
                // invalidate makes the mode run onPrepareActionMode again after the title change.
                VideoResizeFragment.actionMode.invalidate();
            }
        }
    }

    @Override
    public void onItemLongClick(View view, VideoItem item, int position) {
        //nothing
    }
}
