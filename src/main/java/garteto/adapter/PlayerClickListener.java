/*
 * Handles a tap on a VideoToAudioOutputAdapter player row. Playback in the adapter's shared static
 * MediaPlayer is released first. Then, if a selection is active, the row's selection is toggled.
 * Otherwise the tap either clears the row's selected flag, when its player controls are showing,
 * or makes this row the only selected item and loads its file into a new MediaPlayer. Every path
 * past the guards ends by rebinding the whole list.
 */
package garteto.adapter;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;

import garteto.model.AudioItem;

public class PlayerClickListener implements View.OnClickListener {
    public final VideoToAudioOutputAdapter adapter;
    public final int position;
    public final VideoToAudioOutputAdapter.AudioPlayerViewHolder holder;

    public PlayerClickListener(VideoToAudioOutputAdapter adapter, int position, VideoToAudioOutputAdapter.AudioPlayerViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Taps do nothing until the adapter's longClickListener is set.
        if (adapter.longClickListener == null) {
            return;
        }
        // The position fixed at bind time is rechecked against the current list size.
        if (position != RecyclerView.NO_POSITION && position < adapter.items.size()) {
            if (VideoToAudioOutputAdapter.mediaPlayer != null && VideoToAudioOutputAdapter.mediaPlayer.isPlaying()) {
                VideoToAudioOutputAdapter.releasePlayer();
                adapter.progressUpdater.holder.seekBar.setProgress(0);
                holder.playPauseButton.setImageResource(R.drawable.ic_play_grey);
            }
            if (adapter.getSelectedCount() > 0) {
                adapter.toggleSelection(position);

            } else {
                if (holder.playerControls.isShown()) {
                    adapter.items.get(holder.getAdapterPosition()).selected = false;
                } else {
                    VideoToAudioOutputAdapter.releasePlayer();
                    // MediaPlayer.create prepares the player without starting it, which is why the
                    // play icon is set.
                    VideoToAudioOutputAdapter.mediaPlayer = MediaPlayer.create(adapter.context, Uri.fromFile(new File(adapter.items.get(position).path)));
                    holder.playPauseButton.setImageResource(R.drawable.ic_play_grey);
                    adapter.items.get(holder.getAdapterPosition()).selected = true;
                    /*To change checked only in relative listaudio*/
                    AudioItem selectedItem = adapter.items.get(holder.getAdapterPosition());
                    final int playingPosition = holder.getAdapterPosition();
                    // For example, with three items and row 2 tapped, items 0 and 1 end unselected
                    // and item 2 ends selected.
                    for (int i = 0; i < adapter.items.size(); i++) {
                        if (i == playingPosition) {
                            selectedItem.selected = true;
                        } else {
                            adapter.items.get(i).selected = false;
                        }
                    }

                }
                holder.seekPositionText.setText("00:00 | ");
            }
            adapter.notifyDataSetChanged();
        }


    }
}
