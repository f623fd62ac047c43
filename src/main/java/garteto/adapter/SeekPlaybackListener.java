/*
 * Toggles play and pause for an AudioCutterOutputAdapter row, using the adapter's shared static
 * MediaPlayer and its progressUpdater runnable. That runnable is posted on a row's SeekBar to
 * track progress. Pausing removes the runnable; starting points it at this row's holder and posts
 * it. Afterwards, the SeekBar the updater tracks gets a listener that shows the position as text,
 * stops the updater while the user drags and seeks on release.
 */
package garteto.adapter;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;

import garteto.audioload.MediaUtils;

public class SeekPlaybackListener implements View.OnClickListener {

    public final AudioCutterOutputAdapter adapter;
    public final int position;
    public final AudioCutterOutputAdapter.AudioViewHolder holder;

    public SeekPlaybackListener(AudioCutterOutputAdapter adapter, int position, AudioCutterOutputAdapter.AudioViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;

    }

    @Override
    public void onClick(View v) {
        // Nothing happens if the position fixed at bind time is no longer in the list. If no
        // player exists, only the seek-listener step below runs.
        if (position != RecyclerView.NO_POSITION && position < adapter.items.size()) {
            adapter.playingPosition = position;
            if (AudioCutterOutputAdapter.mediaPlayer != null && AudioCutterOutputAdapter.mediaPlayer.isPlaying()) {
                if (adapter.progressUpdater.holder != null) {
                    // Removing the posted runnable stops progress updates on whichever row the
                    // updater was tracking.
                    adapter.progressUpdater.holder.seekBar.removeCallbacks(adapter.progressUpdater);
                }
                AudioCutterOutputAdapter.mediaPlayer.pause();
                holder.playPauseButton.setImageResource(R.drawable.ic_play_grey);
            } else if (AudioCutterOutputAdapter.mediaPlayer != null && !AudioCutterOutputAdapter.mediaPlayer.isPlaying()) {
                AudioCutterOutputAdapter.mediaPlayer.start();
                holder.playPauseButton.setImageResource(R.drawable.ic_pause_grey);


                adapter.progressUpdater.holder = holder;
                holder.seekBar.post(adapter.progressUpdater);
                // The max is set after post, but before the runnable runs, because a posted
                // runnable waits until this click handler returns. The max is the duration in
                // milliseconds, the same unit later passed to seekTo.
                holder.seekBar.setMax(AudioCutterOutputAdapter.mediaPlayer.getDuration());

                holder.playPauseButton.setImageResource(R.drawable.ic_pause_grey);

                AudioCutterOutputAdapter.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // When the track ends, the player is stopped and a new one is prepared for
                        // this row's file, so the next tap can start it again.
                        AudioCutterOutputAdapter.stopPlayer();
                        if (position != RecyclerView.NO_POSITION && position < adapter.items.size()) {
                            AudioCutterOutputAdapter.mediaPlayer = MediaPlayer.create(adapter.context, Uri.fromFile(new File(adapter.items.get(position).path)));
                            holder.playPauseButton.setImageResource(R.drawable.ic_play_grey);
                        }

                    }
                });


            }
            if (adapter.progressUpdater != null && adapter.progressUpdater.holder != null && adapter.progressUpdater.holder.seekBar != null) {
                adapter.progressUpdater.holder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        holder.seekPositionText.setText(MediaUtils.formatDurationShort(progress) + " | ");
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        adapter.progressUpdater.holder.seekBar.removeCallbacks(adapter.progressUpdater);
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        if (AudioCutterOutputAdapter.mediaPlayer != null) {
                            // The SeekBar's progress is in milliseconds, so it is passed straight
                            // to seekTo before the updater is posted again.
                            AudioCutterOutputAdapter.mediaPlayer.seekTo(seekBar.getProgress());
                        }
                        holder.seekBar.post(adapter.progressUpdater);
                    }
                });
            }
        }


    }
}
