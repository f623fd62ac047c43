/*
 * Lists videos with a Glide thumbnail loaded from each file path, plus a title, duration and size,
 * and tracks selected rows for the action mode held statically on RotateVideoListFragment.
 * onBindViewHolder fills a row and attaches three listeners that carry the row index.
 * VideoListClickListener and VideoListLongClickListener go on the name area, and
 * VideoListCheckClickListener goes on the menu button. While any row is selected, those listeners
 * call toggleSelection, which updates or finishes the action mode and rebinds the row.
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
import garteto.mediamanager.RotateVideoListFragment;
import garteto.model.VideoItem;
import garteto.util.StringUtils;

public class RotateVideoOutputAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<VideoItem> mediaList;
    /**
     * Only selected positions are keys here, so size() is the count the listeners check to choose
     * between toggling and their normal action.
     */
    public SparseBooleanArray selectedItems;
    public ItemMenuListener checkListener;
    public ItemClickListener longClickListener;
    /**
     * Index of the last toggle until that row is rebound, then -1.
     */
    public int selectedPosition = -1;
    /**
     * Item from the most recent tap handled by one of the row listeners.
     */
    public VideoItem selectedMedia;
    public final Uri contentUri;

    public RotateVideoOutputAdapter(Context context, List<VideoItem> mediaList) {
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

    public void toggleSelection(int position) {
        // Example: with nothing selected, toggling 3 adds it, count is 1, the title gets the '
        // Item selected' suffix and the menu is invalidated. Toggling 3 again deletes it, and a
        // count of 0 finishes the action mode. With no action mode active, only the row is
        // rebound.
        selectedPosition = position;
        if (selectedItems.get(position, false)) {
            selectedItems.delete(position);
        }
        else {
            selectedItems.put(position, true);
        }
        //  Set action mode title on item selection
        int count = getSelectedCount();
        if (RotateVideoListFragment.actionMode != null) {
            if (count == 0) {
                RotateVideoListFragment.actionMode.finish();
            } else {
                if (count == 1) {
                    StringUtils.setCountTitle(count, " Item selected", RotateVideoListFragment.actionMode);
                }
                else {
                    StringUtils.setCountTitle(count, " Items selected", RotateVideoListFragment.actionMode);
                }
                RotateVideoListFragment.actionMode.invalidate();
            }
        }
        notifyItemChanged(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Rows reuse the audio item layout; VideoViewHolder finds the video thumbnail view inside
        // it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.audio_item_layout, viewGroup, false);
        return new VideoViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        VideoViewHolder holder = (VideoViewHolder) viewHolder;

        // Set before the bounds check so every bound row starts from the menu icon.
        holder.checkboxView.setImageResource(R.drawable.ic_more_options);

        if ((mediaList != null) && (mediaList.size() > 0) && i < mediaList.size()) {
            holder.dividerView.setVisibility(View.VISIBLE);

            holder.thumbnailView.setVisibility(View.VISIBLE);

            // The placeholder shows until Glide loads an image from the file, and loading into a
            // recycled view replaces any earlier request for that view.
            RequestBuilder<Drawable> loadVideoThumb = Glide.with(context).asDrawable().placeholder(R.drawable.ic_audiotrack);
            loadVideoThumb.load(Uri.fromFile(new File(mediaList.get(i).path)));
            loadVideoThumb.into(holder.thumbnailView);
            holder.nameText.setText(mediaList.get(i).title);
            holder.durationText.setText(MediaUtils.normalizeTimeString(mediaList.get(i).duration) + " | ");
            holder.sizeText.setText(MediaUtils.formatFileSize(mediaList.get(i).size, false));

            // Listeners are created again on each bind so they capture this index rather than one
            // from the holder's earlier row.
            holder.nameView.setOnClickListener(new VideoListClickListener(this, i));
            holder.nameView.setOnLongClickListener(new VideoListLongClickListener(this, i));
            holder.checkboxView.setOnClickListener(new VideoListCheckClickListener(this, i));


            //Selection of items adds a background to them
            if (selectedItems.get(i, false)) {
                // Selected rows hide the menu button. Both branches set visibility so recycled
                // rows get restored.
                holder.rootView.setBackgroundResource(R.color.light_blue_100);
                holder.checkboxView.setVisibility(View.GONE);
            } else {
                holder.rootView.setBackgroundResource(R.color.transparent);
                holder.checkboxView.setVisibility(View.VISIBLE);
            }
            // Clears the marker once notifyItemChanged has caused the toggled row to be redrawn.
            if (selectedPosition == i) {
                selectedPosition = -1;
            }
        }
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {

        public View dividerView;
        public ConstraintLayout rootView, nameView;
        public ImageView thumbnailView, checkboxView;
        public TextView nameText, durationText, sizeText;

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
        // Counts rows straight from mediaList, which must be non-null here.
        return mediaList.size();
    }

    public int getSelectedCount() {
        return selectedItems.size();
    }

}
