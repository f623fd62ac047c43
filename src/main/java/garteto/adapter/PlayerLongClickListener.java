/*
 * Turns a long press on an AudioPlayerAdapter row into a playbackCallback.onItemClick call for the
 * item at the position captured when the listener was built.
 */
package garteto.adapter;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;

public class PlayerLongClickListener implements View.OnLongClickListener {
    public final AudioPlayerAdapter adapter;
    public final int position;
    public final AudioPlayerAdapter.AudioPlayerViewHolder holder;

    public PlayerLongClickListener(AudioPlayerAdapter adapter, int position, AudioPlayerAdapter.AudioPlayerViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.playbackCallback == null) return false;
        // Returns false, leaving the press unconsumed, without a callback or for NO_POSITION.
        if (position == RecyclerView.NO_POSITION || position >= adapter.audioList.size()) return false;

        // A position at or past the list's end also returns false above. selectedMedia and the
        // blank checkbox image are set before the callback runs, so the callback sees the new
        // selection.
        adapter.selectedMedia = adapter.audioList.get(position);
        holder.checkboxView.setImageResource(R.drawable.ic_check_box_outline_blank);
        adapter.playbackCallback.onItemClick(v, adapter.selectedMedia, position);
        return true;
    }
}
