/*
 * Shows a list of audio items, each row with a title, duration, size, an expandable player area
 * and a seek bar. It also tracks selected rows for the action mode held statically on
 * AudioMergeFragment. Each bind attaches listeners that carry the row index; the menu listener
 * either toggles selection through toggleSelection or forwards to clickListener. One static
 * MediaPlayer and one static Handler are shared by every adapter instance. onBindViewHolder reads
 * the player to pick the play or pause icon, ProgressUpdater polls it to move the seek bar, and
 * stopPlayer releases it.
 */
package garteto.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;

import garteto.audioload.MediaUtils;
import garteto.state.AdStateHolder;
import garteto.listener.AudioItemListener;
import garteto.listener.AudioMenuCallback;
import garteto.mediamanager.AudioMergeFragment;
import garteto.model.AudioItem;
import garteto.util.StringUtils;

/**
 * Adapter for Audio Player.
 */
public class AudioPlayerAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<AudioItem> audioList;
    /**
     * Only selected positions are keys here, so size() is the selected count.
     */
    public SparseBooleanArray selectedItems;
    /**
     * Index of the last toggle, or -1; onBindViewHolder resets it to -1 once that row is rebound.
     */
    public int selectedPosition = -1;
    public AudioMenuCallback clickListener;
    /**
     * Static, so stopPlayer and every adapter instance share one player; null means no player
     * exists.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * Row index the shared player belongs to; ProgressUpdater and the play icon logic compare
     * against it.
     */
    public int playingPosition;
    /**
     * Static and replaced in each constructor, so only the newest adapter's AudioPlayerHandler
     * receives messages.
     */
    public static Handler progressHandler;
    public ProgressUpdater progressUpdater;
    public AudioItemListener playbackCallback;
    /**
     * Item most recently bound or clicked; each bind and each menu tap overwrites it.
     */
    public AudioItem selectedMedia;
    public final Uri contentUri;

    /*
     * Handles progress updates of Media Player
     */
    public class ProgressUpdater implements Runnable {
        /**
         * Row whose seek bar is driven; it must be set before the runnable is first posted, since
         * run reads it without a check.
         */
        public AudioPlayerViewHolder holder;

        public ProgressUpdater() {
        }

        @Override
        public void run() {
            // Reposts itself every 100 ms on the seek bar while the player exists and the holder
            // still shows the playing row. If the holder is recycled for another row or the player
            // is released, the loop ends by removing its pending callback. The max is reset on
            // every tick, so a duration that only becomes known later is picked up.
            if (mediaPlayer != null) {
                if (holder.getAdapterPosition() == playingPosition) {
                    holder.seekBar.setMax(mediaPlayer.getDuration());
                    holder.seekBar.setProgress(mediaPlayer.getCurrentPosition());
                    holder.seekBar.postDelayed(this, 100);
                } else {
                    holder.seekBar.removeCallbacks(progressUpdater);
                }
            } else {
                holder.seekBar.removeCallbacks(progressUpdater);
            }
        }
    }

    public AudioPlayerAdapter(Context context, List<AudioItem> audioList) {
        this.context = context;
        this.audioList = audioList;
        this.selectedItems = new SparseBooleanArray();
        progressUpdater = new ProgressUpdater();
        // AudioPlayerHandler reads progressUpdater when it handles a message, so progressUpdater
        // is created first.
        progressHandler = new Handler(new AudioPlayerHandler(this));

        //Setting the URI here such that it is done only once
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentUri = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
        } else {
            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        }
    }

    /**
     * Stop, release, then null. The null makes onBindViewHolder show the play icon, and it makes
     * ProgressUpdater end its loop on its next tick.
     */
    public static void stopPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Function modifying menu and MAB for during selections
     * @param position Position of the audio file modified using selection
     */
    public void toggleSelection(int position) {
        // Example: with {2} selected, toggling 2 deletes it, count becomes 0 and the action mode
        // finishes. Toggling 5 instead gives a count of 2, the ' Items selected' suffix and a menu
        // invalidate.
        selectedPosition = position;
        if (selectedItems.get(position, false)) {
            selectedItems.delete(position);
        }
        else {
            selectedItems.put(position, true);
        }
        int count = getSelectedCount();
        if (AudioMergeFragment.actionModeHelper != null) {
            if (count == 0) {
                AudioMergeFragment.actionModeHelper.finish();
            } else {
                if (count == 1) {
                    StringUtils.setCountTitle(count, " Item selected", AudioMergeFragment.actionModeHelper);
                }
                else {
                    StringUtils.setCountTitle(count, " Items selected", AudioMergeFragment.actionModeHelper);
                }
                AudioMergeFragment.actionModeHelper.invalidate();
            }
        }
        // The rebind repaints the background and menu button for the new state and clears
        // selectedPosition.
        notifyItemChanged(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.audio_item_layout, viewGroup, false);
        return new AudioPlayerViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Reset before the bounds check so a recycled row always starts with the menu icon.
        AudioPlayerViewHolder holder = (AudioPlayerViewHolder) viewHolder;
        holder.checkboxView.setImageResource(R.drawable.ic_more_options);

        /*
         * Setting the fields of viewHolder if the audioList is not empty
         */
        if ( (audioList != null) && (audioList.size() > 0) &&  (i < audioList.size()) ) {

            selectedMedia = audioList.get(i);
            holder.dividerView.setVisibility(View.VISIBLE);

            holder.thumbnailView.setPadding(20,20,20,20);

            holder.nameText.setText(audioList.get(i).title);
            // One normalized string fills both the summary text, followed by a ' | ' separator,
            // and the seek bar's end label.
            String duration = MediaUtils.normalizeTimeString(audioList.get(i).duration);
            holder.durationText.setText(duration + " | ");
            holder.seekDurationText.setText(duration);
            holder.sizeText.setText(MediaUtils.formatFileSize(audioList.get(i).size, false));

            // The item's selected flag is reapplied on each bind so recycled rows do not keep
            // another item's state.
            if(selectedMedia.selected){
                AdStateHolder.expand(holder.playerControlView);
            } else {
                AdStateHolder.collapse(holder.playerControlView);
            }

            // The icon follows the shared player, so only the playing row shows pause while it is
            // playing.
            if(mediaPlayer!=null){
                if(mediaPlayer.isPlaying() && i == playingPosition){
                    holder.playPauseView.setImageResource(R.drawable.ic_pause_grey);
                } else {
                    holder.playPauseView.setImageResource(R.drawable.ic_play_grey);
                }
            } else {
                holder.playPauseView.setImageResource(R.drawable.ic_play_grey);
            }


            // Listeners are rebuilt on each bind with the current index, replacing those left from
            // the row this holder showed before.
            holder.nameView.setOnClickListener(new PlayClickListener(this, i, holder));
            holder.nameView.setOnLongClickListener(new PlayerLongClickListener(this, i, holder));
            holder.playPauseView.setOnClickListener(new AudioMergePlayClickListener(this, i, holder));
            holder.checkboxView.setOnClickListener(new AudioPlayerClickListener(this,i));

            /*
             *Selection of items adds a background to them
             */
            if (selectedItems.get(i, false)) {
                // A selected row gets the blue background and hides its menu button; the else
                // branch restores both for recycled rows.
                holder.rootView.setBackgroundResource(R.color.light_blue_100);
                holder.checkboxView.setVisibility(View.GONE);
            }
            else {
                holder.rootView.setBackgroundResource(R.color.transparent);
                holder.checkboxView.setVisibility(View.VISIBLE);
            }

            // Clearing here leaves selectedPosition set only for a toggle whose row has not been
            // redrawn yet.
            if (selectedPosition == i) {
                selectedPosition = -1;
            }
        }
    }

    /*
	 * AudioPlayerViewHolder : contains the View of a single row in recycler view
	 */
    public static class AudioPlayerViewHolder extends RecyclerView.ViewHolder {

        public View dividerView;
        public ConstraintLayout rootView, playerControlView,nameView;
        public ImageView thumbnailView, playPauseView, checkboxView;
        public SeekBar seekBar;
        public TextView nameText, durationText, sizeText, seekPositionText, seekDurationText;

        public AudioPlayerViewHolder(@NonNull View itemView) {
            super(itemView);
            dividerView = itemView.findViewById(R.id.view_divider);
            seekBar = itemView.findViewById(R.id.seekBar_audio);
            nameView = itemView.findViewById(R.id.constraint_nameView);
            thumbnailView = itemView.findViewById(R.id.iv_thumbnail);
            playPauseView = itemView.findViewById(R.id.video_playPause);
            checkboxView = itemView.findViewById(R.id.checkbox_audio);
            nameText = itemView.findViewById(R.id.txt_audio_name);
            durationText = itemView.findViewById(R.id.txt_audio_duration);
            sizeText = itemView.findViewById(R.id.txt_audio_size);
            seekPositionText = itemView.findViewById(R.id.txt_SeekBarPosition);
            seekDurationText = itemView.findViewById(R.id.txt_SeekBarDuration);
            rootView = itemView.findViewById(R.id.constraint_root);
            playerControlView = itemView.findViewById(R.id.constraint_playerControl);

        }
    }

    @Override
    public int getItemCount() {
        // Reads audioList directly, so the list must be non-null; the bind guard protects only
        // onBindViewHolder.
        return audioList.size();
    }

    /*
     * @return Number of selected items
     */
    public int getSelectedCount() {
        return selectedItems.size();
    }
}
