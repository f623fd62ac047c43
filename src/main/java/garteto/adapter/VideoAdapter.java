/*
 * Lists videos in a RecyclerView with a Glide thumbnail, title, duration, size and a more-options
 * button, and supports multi-selection tied to VideoResizeFragment's static action mode.
 * selectedItems holds the selected positions. toggleSelection flips one position, updates or
 * closes the action mode and rebinds that row, where selection shows as a light blue background
 * with the options button hidden. Row taps, long presses and options taps go to
 * ResizeVideoRowClickListener, ResizeVideoRowLongClickListener and ResizeVideoMenuClickListener,
 * each built on every bind with the row's position.
 */
package garteto.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.List;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;

import garteto.util.StringUtils;
import garteto.listener.ItemClickListener;
import garteto.listener.ItemMenuListener;
import garteto.mediamanager.VideoResizeFragment;
import garteto.model.VideoItem;
import garteto.audioload.MediaUtils;
import androidx.appcompat.view.ActionMode;

public class VideoAdapter extends RecyclerView.Adapter {
    public ItemClickListener listener;
    public Context context;
    public List<VideoItem> mediaItems;
    public VideoItem selectedItem;
    /**
     * Only true entries are stored by this class, so size() is the selected count.
     */
    public SparseBooleanArray selectedItems;
    public final Uri contentUri;
    public ItemMenuListener mediaSource;
    /**
     * Last position passed to toggleSelection; it is reset to -1 when that row is rebound.
     */
    public int selectedPosition = -1;

    public VideoAdapter(Context context, List<VideoItem> mediaItems) {
        this.context = context;
        this.mediaItems = mediaItems;
        this.selectedItems = new SparseBooleanArray();
        // Chosen once: API level 29 and later use getContentUri("external"), earlier levels use
        // EXTERNAL_CONTENT_URI.
        if (Build.VERSION.SDK_INT >= 29) {
            contentUri = MediaStore.Video.Media.getContentUri("external");
        } else {
            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        }
    }

    public void toggleSelection(int pos) {
        selectedPosition = pos;
        if (selectedItems.get(pos, false)) {
            selectedItems.delete(pos);
        } else {
            selectedItems.put(pos, true);
        }
        // Zero selected rows finish the action mode; otherwise its title is updated, with the
        // singular suffix only for exactly one, and invalidate makes it refresh its menu.
        int count = getSelectedCount();
        ActionMode actionMode = VideoResizeFragment.actionMode;
        if (actionMode != null) {
            if (count == 0) {
                actionMode.finish();
            } else {
                if (count == 1) {
                    StringUtils.setActionTitle(count, " Item selected", actionMode);
                } else {
                    StringUtils.setActionTitle(count, " Items selected", actionMode);
                }
                VideoResizeFragment.actionMode.invalidate();
            }
        }
        // Rebinds only the toggled row, which applies or clears its highlight.
        notifyItemRangeChanged(pos, 1);
    }

    public int getSelectedCount() {
        return selectedItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoViewHolder(StringUtils.inflate(parent, R.layout.audio_item_layout, parent, false));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder viewHolder = (VideoViewHolder) holder;
        // The checkbox view serves as the options button, so its icon is reset on every bind,
        // before the bounds check.
        viewHolder.checkBox.setImageResource(R.drawable.ic_more_options);
        if (mediaItems != null && mediaItems.size() > 0 && position < mediaItems.size()) {
            viewHolder.dividerView.setVisibility(View.VISIBLE);
            viewHolder.thumbnail.setVisibility(View.VISIBLE);
            // Glide shows the audiotrack placeholder until the image loaded from the item's file
            // path is ready.
            RequestBuilder<Drawable> reqBuilder = Glide.with(context).asDrawable().placeholder(R.drawable.ic_audiotrack);
            reqBuilder.load(Uri.fromFile(new File(mediaItems.get(position).path)));
            reqBuilder.into(viewHolder.thumbnail);
            viewHolder.nameText.setText(mediaItems.get(position).title);
            StringUtils.setText(MediaUtils.normalizeTimeString(mediaItems.get(position).duration), " | ", viewHolder.durationText);
            String str = MediaUtils.formatFileSize(mediaItems.get(position).size, false);
            viewHolder.sizeText.setText(str);
            // These listeners capture position at bind time and are replaced the next time this
            // holder is bound.
            viewHolder.nameContainer.setOnClickListener(new ResizeVideoRowClickListener(this, position));
            viewHolder.nameContainer.setOnLongClickListener(new ResizeVideoRowLongClickListener(this, position));
            viewHolder.checkBox.setOnClickListener(new ResizeVideoMenuClickListener(this, position));
            // Selected rows are highlighted and hide the options button; other rows get a
            // transparent background and show it.
            if (selectedItems.get(position, false)) {
                viewHolder.rootLayout.setBackgroundResource(R.color.light_blue_100);
                viewHolder.checkBox.setVisibility(View.GONE);
            } else {
                viewHolder.rootLayout.setBackgroundResource(R.color.transparent);
                viewHolder.checkBox.setVisibility(View.VISIBLE);
            }
            // Resets selectedPosition once the toggled row has been rebound.
            if (selectedPosition == position) {
                selectedPosition = -1;
            }
        }
    }

    @Override
    public int getItemCount() {
        return mediaItems.size();
    }

    /**
     * Uses the same layout as AudioAdapter rows but with the video thumbnail view, plus the root
     * layout that carries the selection highlight.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public View dividerView;
        public ImageView thumbnail, checkBox;
        public TextView nameText, durationText, sizeText;
        public ConstraintLayout rootLayout, nameContainer;

        public VideoViewHolder(View itemView) {
            super(itemView);
            dividerView = itemView.findViewById(R.id.view_divider);
            nameContainer = itemView.findViewById(R.id.constraint_nameView);
            thumbnail = itemView.findViewById(R.id.iv_thumbnail_video);
            checkBox = itemView.findViewById(R.id.checkbox_audio);
            nameText = itemView.findViewById(R.id.txt_audio_name);
            durationText = itemView.findViewById(R.id.txt_audio_duration);
            sizeText = itemView.findViewById(R.id.txt_audio_size);
            rootLayout = itemView.findViewById(R.id.constraint_root);
        }
    }
}
