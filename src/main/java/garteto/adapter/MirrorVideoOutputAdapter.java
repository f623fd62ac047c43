/*
 * Shows a list of video files as rows with a Glide thumbnail, title, duration and size, and tracks
 * multi-selection by position. Taps, long taps and menu taps go to separate listener objects built
 * per row at bind time, and those listeners call back into toggleSelection. toggleSelection
 * updates selectedItems, keeps the action mode in MirrorVideoOutputFragment in step with the
 * count, and asks RecyclerView to rebind the changed row. onBindViewHolder then reads
 * selectedItems to choose that row's highlight.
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

import garteto.audioload.MediaUtils;
import garteto.listener.ItemClickListener;
import garteto.listener.ItemMenuListener;
import garteto.mediamanager.MirrorVideoOutputFragment;
import garteto.model.VideoItem;
import garteto.util.StringUtils;

/**
 * Adapter for VideoItem rows with multi-selection. Selected positions live in selectedItems, and
 * the action mode held by MirrorVideoOutputFragment follows the selection count.
 */
public class MirrorVideoOutputAdapter extends RecyclerView.Adapter {
    /**item view selected*/
    public VideoItem currentItem;
    /** Interface to handle click on card. */
    public ItemClickListener longClickListener;
    /*item click listener*/
    public ItemMenuListener clickListener;
    /** Last pressed position. */
    public int lastToggledPosition = -1;
    /**context*/
    public Context context;
    /*audio list*/
    public List<VideoItem> audioList;
    /**holds the current ui selected items*/
    public SparseBooleanArray selectedItems;
    /**content uri*/
    public final Uri contentUri;

    /**CONSTRUCTOR*/
    public MirrorVideoOutputAdapter(final Context context, List<VideoItem> audioList) {
        this.context = context;
        this.audioList = audioList;
        selectedItems = new SparseBooleanArray();

        // Android Q and later get the external video collection through getContentUri with
        // VOLUME_EXTERNAL; older versions use the fixed EXTERNAL_CONTENT_URI constant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentUri = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
        } else {
            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        }



    }

    /** Toggle the selection state of an item.*/
    public void toggleSelection(int position) {
        lastToggledPosition = position;
        // Unselected positions are deleted rather than stored as false, so selectedItems.size() is
        // exactly the selected count. For example, toggling 5 while {2, 5} are selected leaves {2}
        // and a count of 1.
        if (selectedItems.get(position, false)) {
            selectedItems.delete(position);
        } else {
            selectedItems.put(position, true);
        }
        int selectedSize = getSelectedCount();
        // The title follows the new count: one selected uses the singular text and two or more use
        // the plural. When the count drops to zero, the action mode's finish is called instead.
        if (MirrorVideoOutputFragment.actionMode != null) {
            if (selectedSize == 0) {
                MirrorVideoOutputFragment.actionMode.finish();
            } else {
                if (selectedSize == 1) {
                    StringUtils.setActionModeTitle(selectedSize, " Item selected", MirrorVideoOutputFragment.actionMode);
                } else {
                    StringUtils.setActionModeTitle(selectedSize, " Items selected", MirrorVideoOutputFragment.actionMode);
                }
                MirrorVideoOutputFragment.actionMode.invalidate();
            }
        }

        notifyItemRangeChanged(position, 1);//reload the position of clicked item
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // The menu icon is reset on every bind because a recycled holder can still show the state
        // of the row it last displayed.
        itemHolder.checkBox.setImageResource(R.drawable.ic_more_options);
        // For a null or empty list, or a position past the end, only the icon reset above is
        // applied.
        if (audioList != null && audioList.size() > 0 && position < audioList.size()) {
            itemHolder.divider.setVisibility(View.VISIBLE);
            itemHolder.thumbnail.setVisibility(View.VISIBLE);
            // The placeholder stays visible until Glide finishes loading from the item's file
            // path.
            RequestBuilder<Drawable> requestBuilder = Glide.with(context).asDrawable().placeholder(R.drawable.ic_audiotrack);
            requestBuilder.load(Uri.fromFile(new File(audioList.get(position).path)));
            requestBuilder.into(itemHolder.thumbnail);
            itemHolder.nameText.setText(audioList.get(position).title);
            StringUtils.setText(MediaUtils.normalizeTimeString(audioList.get(position).duration), " | ",itemHolder.durationText);
            itemHolder.sizeText.setText(MediaUtils.formatFileSize(audioList.get(position).size, false));
            // New listener objects are made on each bind and keep this position, so only a rebind
            // changes the position they act on.
            itemHolder.nameContainer.setOnClickListener(new MirrorVideoRowClickListener(this,position));
            itemHolder.nameContainer.setOnLongClickListener(new MirrorVideoRowLongClickListener(this,position));
            itemHolder.checkBox.setOnClickListener(new MirrorVideoMenuClickListener(this,position));

            // A selected row gets the highlight colour and hides its menu button. Otherwise both
            // are restored, since holders are reused across rows.
            if (selectedItems.get(position, false)) {
                itemHolder.rootView.setBackgroundResource(R.color.light_blue_100);
                itemHolder.checkBox.setVisibility(View.GONE);
            } else {
                itemHolder.rootView.setBackgroundResource(R.color.transparent);
                itemHolder.checkBox.setVisibility(View.VISIBLE);
            }

            // lastToggledPosition is cleared once its row has been rebound, so it only marks a
            // toggle that has not yet been drawn.
            if (lastToggledPosition == position) {
                lastToggledPosition = -1;
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        final View v = StringUtils.inflate(parent, R.layout.audio_item_layout, parent, false);
        return new ItemHolder(v);
    }

    @Override
    public int getItemCount() {
        return audioList.size();
    }

    /** @return The count of selected items. */
    public int getSelectedCount() {
        return selectedItems.size();
    }



    /**
     * Caches the views of one audio_item_layout row so that binding does not look them up again.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {

        public View divider;
        public ConstraintLayout nameContainer;
        public ImageView thumbnail;
        public ImageView checkBox;
        public TextView nameText, durationText, sizeText;
        public ConstraintLayout rootView;


        public ItemHolder(View v) {
            super(v);
            /*find ui elements*/
            divider = v.findViewById(R.id.view_divider);
            nameContainer = v.findViewById(R.id.constraint_nameView);
            thumbnail = v.findViewById(R.id.iv_thumbnail_video);
            checkBox = v.findViewById(R.id.checkbox_audio);
            nameText = v.findViewById(R.id.txt_audio_name);
            durationText = v.findViewById(R.id.txt_audio_duration);
            sizeText = v.findViewById(R.id.txt_audio_size);
            rootView = v.findViewById(R.id.constraint_root);

        }
    }
}
