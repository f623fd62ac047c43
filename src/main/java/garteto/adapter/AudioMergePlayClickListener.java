/*
 * Toggles playback of the shared static AudioPlayerAdapter.mediaPlayer from a row's play button
 * and keeps that row's seek bar in step with it. A running player is paused and its progress
 * updates stopped. A paused player is started, adapter.progressUpdater is pointed at this row and
 * posted to its seek bar, and a completion handler rebuilds a stopped player for this row's file.
 * Afterwards the seek bar progressUpdater last served gets a listener that pauses updates while
 * dragging and seeks on release.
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

public class AudioMergePlayClickListener implements View.OnClickListener {
    public final AudioPlayerAdapter adapter;
    public final int position;
    public final AudioPlayerAdapter.AudioPlayerViewHolder holder;

    public AudioMergePlayClickListener(AudioPlayerAdapter adapter, int position, AudioPlayerAdapter.AudioPlayerViewHolder holder) {
        this.adapter = adapter;
        // position is fixed when the listener is built and is not reread at click time.
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (position == RecyclerView.NO_POSITION || position >= adapter.audioList.size()) {
            return;
        }
        // Set before the player state is checked, so it changes even when mediaPlayer is null and
        // nothing plays.
        adapter.playingPosition = position;
        if (AudioPlayerAdapter.mediaPlayer != null && AudioPlayerAdapter.mediaPlayer.isPlaying()) {
            // Stops progress updates on whichever row progressUpdater last served, which need not
            // be this row.
            if (adapter.progressUpdater.holder != null) {
                adapter.progressUpdater.holder.seekBar.removeCallbacks(adapter.progressUpdater);
            }
            AudioPlayerAdapter.mediaPlayer.pause();
            holder.playPauseView.setImageResource(R.drawable.ic_play_grey);
        } else if (AudioPlayerAdapter.mediaPlayer != null && !AudioPlayerAdapter.mediaPlayer.isPlaying()) {
            AudioPlayerAdapter.mediaPlayer.start();
            holder.playPauseView.setImageResource(R.drawable.ic_pause_grey);
            adapter.progressUpdater.holder = holder;
            holder.seekBar.post(adapter.progressUpdater);
            // The seek bar range is the duration in milliseconds, so a progress value can go
            // straight to seekTo.
            holder.seekBar.setMax(AudioPlayerAdapter.mediaPlayer.getDuration());
            holder.playPauseView.setImageResource(R.drawable.ic_pause_grey);
            AudioPlayerAdapter.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    AudioPlayerAdapter.stopPlayer();
                    if (position != RecyclerView.NO_POSITION && position < adapter.audioList.size()) {
                        // After stopPlayer, a new player is created for this row's file but not
                        // started, so the next tap starts it from the beginning.
                        AudioPlayerAdapter.mediaPlayer = MediaPlayer.create(adapter.context, Uri.fromFile(new File(adapter.audioList.get(position).path)));
                        holder.playPauseView.setImageResource(R.drawable.ic_play_grey);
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
                    // Dragging stops progress updates; on release the player seeks to the chosen
                    // point and progressUpdater is reposted on this row's seek bar.
                    adapter.progressUpdater.holder.seekBar.removeCallbacks(adapter.progressUpdater);
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (AudioPlayerAdapter.mediaPlayer != null) {
                        AudioPlayerAdapter.mediaPlayer.seekTo(seekBar.getProgress());
                    }
                    holder.seekBar.post(adapter.progressUpdater);
                }
            });
        }
    }
}
