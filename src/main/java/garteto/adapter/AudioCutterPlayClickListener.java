/*
 * Handles a tap on an AudioCutterOutputAdapter row. Any audio playing in the adapter's shared
 * static MediaPlayer is stopped first. Then, if a selection is active, the tap toggles this row's
 * selection. Otherwise it either clears the row's selected flag, when the row's player controls
 * are showing, or makes this row the only selected item and loads its file into a new MediaPlayer.
 * Every path past the guards ends by rebinding the whole list.
 */
package garteto.adapter;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;

import garteto.model.AudioItem;

public class AudioCutterPlayClickListener implements View.OnClickListener {

    public final AudioCutterOutputAdapter adapter;
    public final int position;
    public final AudioCutterOutputAdapter.AudioViewHolder holder;

    public AudioCutterPlayClickListener(AudioCutterOutputAdapter adapter, int position, AudioCutterOutputAdapter.AudioViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;

    }

    @Override
    public void onClick(View v) {
        if (adapter.itemCallback == null) {
            return;
        }
        // The position is fixed when the listener is built at bind time, so it is rechecked
        // against the current list size before any item is read.
        if (position != RecyclerView.NO_POSITION && position < adapter.items.size()) {
            if (AudioCutterOutputAdapter.mediaPlayer != null && AudioCutterOutputAdapter.mediaPlayer.isPlaying()) {
                AudioCutterOutputAdapter.stopPlayer();
                adapter.progressUpdater.holder.seekBar.setProgress(0);
                holder.playPauseButton.setImageResource(R.drawable.ic_play_grey);
            }
            if (adapter.getSelectedCount() > 0) {
                adapter.toggleSelection(position);

            } else {
                // With the controls showing, the tap only clears this item's flag. Otherwise this
                // item becomes the single selected one: with three items and row 1 tapped, items 0
                // and 2 end false and item 1 ends true.
                if (holder.playerControls.isShown()) {
                    adapter.items.get(holder.getAdapterPosition()).selected = false;
                } else {
                    AudioCutterOutputAdapter.stopPlayer();
                    // MediaPlayer.create prepares the file but does not start it, which is why the
                    // play icon is set next.
                    AudioCutterOutputAdapter.mediaPlayer = MediaPlayer.create(adapter.context, Uri.fromFile(new File(adapter.items.get(position).path)));
                    holder.playPauseButton.setImageResource(R.drawable.ic_play_grey);
                    adapter.items.get(holder.getAdapterPosition()).selected = true;
                    /*To change checked only in relative listaudio*/
                    AudioItem selectedItem = adapter.items.get(holder.getAdapterPosition());
                    final int playingPosition = holder.getAdapterPosition();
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
