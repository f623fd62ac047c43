/*
 * Shows a list of videos with a Glide thumbnail from each file path, plus a title, duration and
 * size. It keeps selected row positions for the action mode held statically on
 * GifToVideoOutputFragment. Each bind attaches three listeners that carry the row index:
 * PlaylistItemClickListener and PlaylistItemLongClickListener on the name area, and
 * PlaylistClickListener on the menu button. Selection changes go through toggleSelection, which
 * updates the shared action mode and asks RecyclerView to rebind the row. The rebind repaints the
 * selection background and clears selectedPosition.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.List;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;

import garteto.audioload.MediaUtils;
import garteto.listener.ItemClickListener;
import garteto.listener.ItemMenuListener;
import garteto.mediamanager.GifToVideoOutputFragment;
import garteto.model.VideoItem;
import garteto.util.StringUtils;

/**
 * Adapter for a selectable list of videos
 */
public class VideoSelectAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<VideoItem> mediaList;
    /**
     * Only selected positions are keys here, so size() equals the count returned by
     * getSelectedCount.
     */
    public SparseBooleanArray selectedItems;
    public ItemMenuListener checkListener;
    public ItemClickListener longClickListener;
    /**
     * Index of the last toggle, reset to -1 when that row is next bound.
     */
    public int selectedPosition = -1;
    public VideoItem selectedMedia;
    public final Uri contentUri;

    /* Constructor
     * @param context Context from which the adapter is called
     * @param mediaList Video list to be shown
     */
    public VideoSelectAdapter(Context context, List<VideoItem> mediaList) {
        this.context = context;
        this.mediaList = mediaList;
        selectedItems = new SparseBooleanArray();

        //Setting the URI here such that it is done only once
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentUri = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
        } else {
            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        }
    }

    /**
     * Function modifying menu and MAB for during selections
     *
     * @param position Position of the video modified using selection
     */
    public void toggleSelection(int position) {
        // Example: with {1, 4} selected, toggling 4 deletes it, count is 1 and the title gets '
        // Item selected'. Toggling 1 next leaves 0 and finishes the action mode.
        selectedPosition = position;
        if (selectedItems.get(position, false)) {
            selectedItems.delete(position);
        } else {
            selectedItems.put(position, true);
        }
        int count = getSelectedCount();
        // The action mode is a static on GifToVideoOutputFragment. When it is null, only the row is
        // refreshed. A count of zero takes its own branch, separate from one or more.
        if (GifToVideoOutputFragment.actionMode != null) {
            if (count == 0) {
                GifToVideoOutputFragment.actionMode.finish();
            } else {
                if (count == 1) {
                    StringUtils.setCountTitle(count, " Item selected", GifToVideoOutputFragment.actionMode);
                } else {
                    StringUtils.setCountTitle(count, " Items selected", GifToVideoOutputFragment.actionMode);
                }
                GifToVideoOutputFragment.actionMode.invalidate();
            }
        }

        // Runs whether or not an action mode exists, so the row's background and menu button
        // always follow the new state.
        notifyItemChanged(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates the shared audio item layout; the holder picks the video thumbnail view out of
        // it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.audio_item_layout, viewGroup, false);
        return new VideoViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        VideoViewHolder holder = (VideoViewHolder) viewHolder;
        // Reset before the guard so a recycled row never keeps an older icon.
        holder.checkboxView.setImageResource(R.drawable.ic_more_options);

        /*
         * Setting the fields of viewHolder if the mediaList is not empty
         */
        if ((mediaList != null) && (mediaList.size() > 0) && i < mediaList.size()) {

            // When the guard fails because the list is null, empty or too short, the row keeps
            // what the recycled holder showed, apart from the menu icon.
            holder.dividerView.setVisibility(View.VISIBLE);

            holder.thumbnailView.setVisibility(View.VISIBLE);
            // The placeholder shows while Glide loads an image from the file, and loading into the
            // same view replaces any request left from a recycled row.
            RequestBuilder<Drawable> loadVideoThumb = Glide.with(context).asDrawable().placeholder(R.drawable.ic_audiotrack);
            loadVideoThumb.load(Uri.fromFile(new File(mediaList.get(i).path)));
            loadVideoThumb.into(holder.thumbnailView);

            holder.nameText.setText(mediaList.get(i).title);
            // The duration is normalized by MediaUtils and followed by a ' | ' separator, which
            // sits before the size text.
            holder.durationText.setText(MediaUtils.normalizeTimeString(mediaList.get(i).duration) + " | ");
            holder.sizeText.setText(MediaUtils.formatFileSize(mediaList.get(i).size, false));
            // Listeners are created again on each bind so they carry this row's index rather than
            // one from the holder's earlier use.
            holder.nameView.setOnClickListener(new PlaylistItemClickListener(this, i));
            holder.nameView.setOnLongClickListener(new PlaylistItemLongClickListener(this, i));
            holder.checkboxView.setOnClickListener(new PlaylistClickListener(this, i));

            /*
             *Selection of items adds a background to them
             */
            if (selectedItems.get(i, false)) {
                // Both branches set the background and menu visibility so recycled holders never
                // keep another row's look.
                holder.rootView.setBackgroundResource(R.color.light_blue_100);
                holder.checkboxView.setVisibility(View.GONE);
            } else {
                holder.rootView.setBackgroundResource(R.color.transparent);
                holder.checkboxView.setVisibility(View.VISIBLE);
            }
            // Clears the toggle marker once the toggled row has been redrawn.
            if (selectedPosition == i) {
                selectedPosition = -1;
            }
        }
    }

    /*
     * ViewHolder : contains the View of a single row in recycler view
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {

        public View dividerView;
        public ConstraintLayout rootView, nameView;
        public ImageView thumbnailView, checkboxView;
        public TextView nameText, durationText, sizeText;

        /**
         * Looks up each view once per holder. The ids come from the audio item layout, with the
         * video-specific thumbnail view.
         */
        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            dividerView = itemView.findViewById(R.id.view_divider);
            nameView = itemView.findViewById(R.id.constraint_nameView);
            thumbnailView = itemView.findViewById(R.id.iv_thumbnail_video);
            checkboxView = itemView.findViewById(R.id.checkbox_audio);
            nameText = itemView.findViewById(R.id.txt_audio_name);
            durationText = itemView.findViewById(R.id.txt_audio_duration);
            sizeText = itemView.findViewById(R.id.txt_audio_size);
            rootView = itemView.findViewById(R.id.constraint_root);
        }
    }

    @Override
    public int getItemCount() {
        // Reads mediaList without a null check, so the list must be set before RecyclerView asks
        // for a count.
        return mediaList.size();
    }

    /**
     * @return Number of selected items
     */
    public int getSelectedCount() {
        return selectedItems.size();
    }
}
