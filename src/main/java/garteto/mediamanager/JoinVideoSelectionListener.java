package garteto.mediamanager;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import garteto.listener.ItemClickListener;
import garteto.model.VideoItem;
import garteto.util.StringUtils;

/**
 * A tap toggles an item's selection in JoinVideoOutputFragment. The first tap starts the action mode,
 * and the last deselect ends it.
 */
public class JoinVideoSelectionListener implements ItemClickListener {

    public final JoinVideoOutputFragment fragment;

    public JoinVideoSelectionListener(JoinVideoOutputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, VideoItem video, int position) {

        // A mode starts only when none is active and the fragment is attached. If it still ends up
        // null, the title update below is skipped.
        if(JoinVideoOutputFragment.actionMode==null && fragment.getActivity() != null) {
            JoinVideoOutputFragment.actionMode = ((AppCompatActivity)fragment.getActivity()).startSupportActionMode(fragment.callback);
        }

        JoinVideoOutputFragment.adapter.toggleSelection(position);
        fragment.count = JoinVideoOutputFragment.adapter.getSelectedCount();

        // if count = 0, finish actionMode
        if (JoinVideoOutputFragment.actionMode != null) {

            if (fragment.count == 0) {
                JoinVideoOutputFragment.actionMode.finish();
            } else {
                // 1 gives "1 Item selected"; 3 gives "3 Items selected".
                if(fragment.count == 1) {
                    StringUtils.setActionModeTitle(new StringBuilder(), fragment.count, " Item selected", JoinVideoOutputFragment.actionMode);
                } else {
                    StringUtils.setActionModeTitle(new StringBuilder(), fragment.count, " Items selected", JoinVideoOutputFragment.actionMode);
                }
                // Refreshes the mode after the title change.
                JoinVideoOutputFragment.actionMode.invalidate();
            }
        }
    }

    @Override
    public void onItemLongClick(View v, VideoItem video, int position) {

    }
}
