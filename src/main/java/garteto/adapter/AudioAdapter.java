/*
 * Shows audio items in a RecyclerView with name, duration, size, a play button and a checkbox, and
 * lets AudioFilter narrow the rows by name. allItems keeps every item, while visibleItems holds
 * the rows shown; the click handlers and AudioLongClickListener all index into visibleItems. Name
 * taps and long presses go to itemListener, and play taps go to callback. Name and play taps share
 * a 500 ms debounce through lastClickTime. Checked rows live in checkedStates, and playingPosition
 * together with AudioListActivity.previewPlaying decides which row shows a pause icon.
 */
package garteto.adapter;

import android.annotation.SuppressLint;
import android.os.SystemClock;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.AudioListActivity;

import garteto.util.StringUtils;
import garteto.model.AudioItem;
import garteto.audioload.MediaUtils;

public class AudioAdapter extends RecyclerView.Adapter implements Filterable {
    public garteto.listener.AudioItemListener itemListener;
    /**
     * Holds checked row positions, keyed by position rather than by item; this adapter only stores
     * true and deletes on uncheck, so size() counts checked rows.
     */
    public SparseBooleanArray checkedStates;
    /**
     * Holds the playingPosition seen at the most recent bind, which lets a play tap refresh the
     * row that showed the pause icon before.
     */
    public int previousPosition = -1;
    /**
     * Row whose play button was last tapped; -1 means none, so every row shows the play icon.
     */
    public int playingPosition = -1;
    /**
     * allItems is what AudioFilter searches; visibleItems starts as the same list object and is
     * what getItemCount and binding read.
     */
    public List<AudioItem> allItems;
    public List<AudioItem> visibleItems;

    /**
     * Within this adapter these five flags are read together in onBindViewHolder, where any true
     * one hides both the checkbox and the play button.
     */
    public final boolean isPlayHidden;
    public final boolean isPaused;
    public final boolean isBusy;
    public final boolean isLoading;
    public final boolean isDisabled;

    /**
     * Last position passed to toggleSelection; the next bind of that row resets it to -1.
     */
    public int toggledPosition = -1;
    public final boolean isFiltered;
    public final boolean isReadOnly;
    /**
     * elapsedRealtime of the last accepted name or play tap, starting at 0.
     */
    public long lastClickTime = 0;
    public AudioItem selectedItem;
    public AudioCallback callback;

    /**
     * The flags are stored as assigned here, so disableInteraction lands in isLoading and
     * enableClick in isBusy.
     */
    public AudioAdapter(List<AudioItem> audioList, boolean hideCheckbox, boolean pausePlayback,
                        boolean disableInteraction, boolean enableClick, boolean freezeState,
                        boolean filtered, boolean readOnly) {
        isPlayHidden = hideCheckbox;
        isPaused = pausePlayback;
        isBusy = enableClick;
        isLoading = disableInteraction;
        isDisabled = freezeState;
        allItems = audioList;
        visibleItems = audioList;
        isFiltered = filtered;
        checkedStates = new SparseBooleanArray();
        isReadOnly = readOnly;
    }

    /** Unchecks pos, leaving an unchecked row as it is. */
    public void deselectItem(int pos) {
        checkedStates.delete(pos);
        notifyItemChanged(pos);
    }

    /**
     * Flips the check state of pos and rebinds only that row, which redraws its checkbox image.
     */
    public void toggleSelection(int pos) {
        toggledPosition = pos;
        if (checkedStates.get(pos, false)) {
            checkedStates.delete(pos);
        } else {
            checkedStates.put(pos, true);
        }
        notifyItemChanged(pos);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = StringUtils.inflate(parent, R.layout.audio_item_layout, parent, false);
        return new AudioViewHolder(itemView);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AudioViewHolder viewHolder = (AudioViewHolder) holder;
        // Binding is skipped when the list is null or empty, or when position is past its end.
        if (visibleItems != null && visibleItems.size() > 0 && position < visibleItems.size()) {
            // Any other exception below is printed and the rest of this row's binding is skipped;
            // a malformed duration only blanks the duration text.
            try {
                // Every row gets the same music-note icon with 20 px padding, whatever the item.
                viewHolder.thumbnail.setPadding(20, 20, 20, 20);
                viewHolder.thumbnail.setImageResource(R.drawable.ic_music_note_24dp);
                viewHolder.dividerView.setVisibility(View.VISIBLE);
                viewHolder.nameText.setText(visibleItems.get(viewHolder.getAdapterPosition()).displayName);

                // duration is stored as HH:MM:SS
                try {
                    String duration = visibleItems.get(viewHolder.getAdapterPosition()).duration;
                    String[] durationParts = duration.split(":");
                    // For "01:02:03" this gives 3*1000 + 2*60000 + 1*3600000 = 3723000 ms; fewer
                    // than three parts or a non-number throws into the catch below.
                    long totalMillis = (Integer.parseInt(durationParts[2]) * 1000 +
                            Integer.parseInt(durationParts[1]) * 60000 +
                            Integer.parseInt(durationParts[0]) * 3600000);
                    String formattedDuration = MediaUtils.formatDurationShort(totalMillis);
                    viewHolder.durationText.setText(formattedDuration + " | ");
                } catch (Exception e) {
                    viewHolder.durationText.setText("");
                    e.printStackTrace();
                }

                String sizeStr = MediaUtils.formatFileSize(visibleItems.get(viewHolder.getAdapterPosition()).size, false);
                viewHolder.sizeText.setText(sizeStr);

                // Listeners are attached on each bind and read the holder's adapter position only
                // when tapped, so they follow the row if it moves.
                viewHolder.nameContainer.setOnClickListener(v -> {
                    if (itemListener == null) return;
                    // ignore clicks within 500 ms of the previous one
                    if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
                    // With the next test, only positions 0 to size-1 reach itemListener, and only
                    // those taps update lastClickTime.
                    if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION || viewHolder.getAdapterPosition() > visibleItems.size()) return;
                    if (viewHolder.getAdapterPosition() > RecyclerView.NO_POSITION && viewHolder.getAdapterPosition() < visibleItems.size()) {
                        lastClickTime = SystemClock.elapsedRealtime();
                        selectedItem = visibleItems.get(viewHolder.getAdapterPosition());
                        itemListener.onItemClick(v, selectedItem, viewHolder.getAdapterPosition());
                    }
                });

                // Long presses neither check nor update lastClickTime.
                viewHolder.nameContainer.setOnLongClickListener(new AudioLongClickListener(this, viewHolder));

                // Shares lastClickTime with the name tap, so a play tap within 500 ms of an
                // accepted name tap is ignored.
                viewHolder.playButton.setOnClickListener(v -> {
                    if (callback == null) return;
                    if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
                    if (viewHolder.getAdapterPosition() > RecyclerView.NO_POSITION && viewHolder.getAdapterPosition() < visibleItems.size()) {
                        lastClickTime = SystemClock.elapsedRealtime();
                        selectedItem = visibleItems.get(viewHolder.getAdapterPosition());
                        // playingPosition drives the pause icon in onBindViewHolder;
                        // previousPosition is refreshed only when it is not -1, and before the
                        // current row.
                        playingPosition = viewHolder.getAdapterPosition();
                        callback.onItemClick(v, selectedItem, viewHolder.getAdapterPosition());
                        // If row 2 was playing and row 5 is tapped, playingPosition becomes 5
                        // while previousPosition is still 2 from the last bind, so rows 2 and 5
                        // are both rebound and swap icons.
                        if (previousPosition != -1) {
                            notifyItemChanged(previousPosition);
                        }
                        notifyItemChanged(viewHolder.getAdapterPosition());
                    }
                });

                // Only the playing row can show the pause icon, and only while
                // AudioListActivity.previewPlaying is true.
                if (viewHolder.getAdapterPosition() > RecyclerView.NO_POSITION && viewHolder.getAdapterPosition() < visibleItems.size()) {
                    if (playingPosition == viewHolder.getAdapterPosition()) {
                        if (AudioListActivity.previewPlaying) {
                            viewHolder.playButton.setImageResource(R.drawable.ic_pause_black);
                        } else {
                            viewHolder.playButton.setImageResource(R.drawable.ic_play_arrow);
                        }
                    } else {
                        viewHolder.playButton.setImageResource(R.drawable.ic_play_arrow);
                    }
                }

                // Runs on every bind, so previousPosition tracks playingPosition as of the latest
                // bound row.
                previousPosition = playingPosition;

                // If none of the five flags is set, the play button shows, and the checkbox shows
                // unless isFiltered or isReadOnly is set.
                if (isPlayHidden || isPaused || isBusy || isLoading || isDisabled) {
                    viewHolder.checkBox.setVisibility(View.GONE);
                    viewHolder.playButton.setVisibility(View.GONE);
                } else {
                    if (isFiltered || isReadOnly) {
                        viewHolder.checkBox.setVisibility(View.GONE);
                    } else {
                        viewHolder.checkBox.setVisibility(View.VISIBLE);
                    }
                    viewHolder.playButton.setVisibility(View.VISIBLE);
                }

                // The check image follows checkedStates for this position whether or not the
                // checkbox is visible.
                int itemPosition = viewHolder.getAdapterPosition();
                if (checkedStates.get(itemPosition, false)) {
                    viewHolder.checkBox.setImageResource(R.drawable.ic_check_box_checked);
                } else {
                    viewHolder.checkBox.setImageResource(R.drawable.ic_check_box_outline_blank);
                }
                if (toggledPosition == itemPosition) {
                    toggledPosition = -1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    @Override
    public Filter getFilter() {
        // Returns a new AudioFilter on each call, each writing back into this adapter.
        return new AudioFilter(this);
    }

    public static class AudioViewHolder extends RecyclerView.ViewHolder {
        public View dividerView;
        public ImageView thumbnail, playButton, checkBox;
        public ConstraintLayout nameContainer;
        public TextView nameText, durationText, sizeText;

        public AudioViewHolder(View itemView) {
            super(itemView);
            dividerView = itemView.findViewById(R.id.view_divider);
            nameContainer = itemView.findViewById(R.id.constraint_nameView);
            thumbnail = itemView.findViewById(R.id.iv_thumbnail);
            playButton = itemView.findViewById(R.id.iv_thumbnail_play);
            checkBox = itemView.findViewById(R.id.checkbox_audio);
            nameText = itemView.findViewById(R.id.txt_audio_name);
            durationText = itemView.findViewById(R.id.txt_audio_duration);
            sizeText = itemView.findViewById(R.id.txt_audio_size);
        }
    }

    /**
     * Receives play-button taps; playingPosition is already set to the tapped row when it is
     * called.
     */
    public interface AudioCallback {
        void onItemClick(View v, AudioItem item, int position);
    }
}
