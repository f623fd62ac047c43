package garteto.adapter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;

import androidx.appcompat.view.ActionMode;
import garteto.mediamanager.VideoToAudioOutputFragment;
import garteto.mediamanager.VideoListContractHandler;
import garteto.util.StringUtils;

/**
 * Handles a long click on a player row. It starts selection mode in VideoToAudioOutputFragment and toggles
 * this row.
 */
public class SelectionLongClickListener implements View.OnLongClickListener {
    public final VideoToAudioOutputAdapter adapter;
    public final int position;
    public final VideoToAudioOutputAdapter.AudioPlayerViewHolder holder;

    public SelectionLongClickListener(VideoToAudioOutputAdapter adapter, int position, VideoToAudioOutputAdapter.AudioPlayerViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.longClickListener == null) {
            return false;
        }

        if (position != RecyclerView.NO_POSITION && position < adapter.items.size()) {
            adapter.currentItem = adapter.items.get(position);
            holder.checkBox.setImageResource(R.drawable.ic_check_box_outline_blank);
            // Expects longClickListener to be an VideoListContractHandler; any other type throws
            // ClassCastException.
            VideoToAudioOutputFragment fragment = ((VideoListContractHandler) adapter.longClickListener).owner;
            /*start the action mode on the first long click*/
            if (VideoToAudioOutputFragment.actionMode == null && fragment.getActivity() != null) {
                VideoToAudioOutputFragment.actionMode = ((AppCompatActivity) fragment.getActivity()).startSupportActionMode(fragment.actionModeCallback);
            }
            // The toggle goes to the static VideoToAudioOutputFragment.adapter, not this listener's
            // adapter, and the new count is copied into the fragment.
            VideoToAudioOutputFragment.adapter.toggleSelection(position);
            int selectedCount = VideoToAudioOutputFragment.adapter.getSelectedCount();
            fragment.selectedCount = selectedCount;
            ActionMode actionMode = VideoToAudioOutputFragment.actionMode;
            if (actionMode != null) {
                // The count is zero when a long click deselects the only selected row.
                if (selectedCount == 0) {
                    actionMode.finish();
                } else {
                    if (selectedCount == 1) {
                        StringUtils.setActionModeTitle(new StringBuilder(), fragment.selectedCount, " Item selected", actionMode);
                    } else {
                        StringUtils.setActionModeTitle(new StringBuilder(), fragment.selectedCount, " Items selected", actionMode);
                    }
                    VideoToAudioOutputFragment.actionMode.invalidate();
                }
            }
            return true;
        }
        return false;
    }
}
