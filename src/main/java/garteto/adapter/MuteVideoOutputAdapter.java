/*
 * Lists video files as rows with thumbnail, title, duration and size, and supports multi-selection
 * by position and deletion of a row. Click handlers are lambdas created in onBindViewHolder that
 * capture the bound position. While any row is selected, taps on the name or the menu button
 * toggle that row; otherwise a name tap plays the video and a menu tap goes to clickListener.
 * toggleSelection keeps MuteVideoFragment's static action mode in step with the count. deleteAt
 * removes the entry, hands its file to MediaShareHelper and refreshes the rows from that position
 * onward.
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

import garteto.audioload.MediaShareHelper;
import garteto.audioload.MediaUtils;
import garteto.listener.ItemClickListener;
import garteto.listener.ItemMenuListener;
import garteto.mediamanager.MuteVideoFragment;
import garteto.model.VideoItem;
import garteto.util.StringUtils;

/**
 * The row lambdas read longClickListener, clickListener and selectedItems at click time, so
 * setting a listener after binding still takes effect.
 */
public class MuteVideoOutputAdapter extends RecyclerView.Adapter {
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
    public MuteVideoOutputAdapter(final Context context, List<VideoItem> audioList) {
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

    /**
     * Removes the row at position from the list and passes its file, with contentUri, to
     * MediaShareHelper.removeFileFromMediaStore. On an empty list nothing happens.
     */
    public void deleteAt(int position) {
        if (audioList.size() > 0) {
            String path = String.valueOf(audioList.get(position).path);
            File fileToDelete = new File(path);
            audioList.remove(position);
            MediaShareHelper.removeFileFromMediaStore(context, contentUri, fileToDelete);
            lastToggledPosition = -1;
            // The range starts at the removed index and spans the new item count, so every later
            // row is rebound and its lambdas capture the shifted positions. Deleting index 2 of
            // five items leaves four and notifies from 2 with a count of 4.
            notifyItemRangeChanged(position, getItemCount());
        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // This is reset on every bind because the holder may have been recycled from another row.
        itemHolder.checkBox.setImageResource(R.drawable.ic_more_options);
        // For a null or empty list, or a position past the end, only the icon reset above is
        // applied.
        if (audioList != null && audioList.size() > 0 && position < audioList.size()) {
            itemHolder.divider.setVisibility(View.VISIBLE);
            itemHolder.thumbnail.setVisibility(View.VISIBLE);
            RequestBuilder<Drawable> requestBuilder = Glide.with(context).asDrawable().placeholder(R.drawable.ic_audiotrack);
            requestBuilder.load(Uri.fromFile(new File(audioList.get(position).path)));
            requestBuilder.into(itemHolder.thumbnail);
            itemHolder.nameText.setText(audioList.get(position).title);
           StringUtils.setText(MediaUtils.normalizeTimeString(audioList.get(position).duration), " | ",itemHolder.durationText);
            itemHolder.sizeText.setText(MediaUtils.formatFileSize(audioList.get(position).size, false));
            itemHolder.nameContainer.setOnClickListener(view -> {//item name container clicking listener
                // Name taps are ignored until longClickListener is set, even though a tap never
                // calls it.
                if (longClickListener == null) {
                    return;
                }
                // The captured position is rechecked because the list can have shrunk since this
                // row was bound.
                if (position != RecyclerView.NO_POSITION && position < audioList.size()) {
                    currentItem = audioList.get(position);
                 /*if any one of items are selected*/
                    if (getSelectedCount() > 0) {
                        toggleSelection(position);//add or remove item from selection level
                    } else {

                        // With nothing selected, a tap opens the video through MediaShareHelper
                        // instead of selecting it.
                        MediaShareHelper.playVideo(currentItem, true);
                    }
                }
            });

            itemHolder.nameContainer.setOnLongClickListener(view -> {//item name container long click listener
                if (longClickListener == null) {
                    return false;
                }
                // Returning true consumes the long press so that no tap follows it. True is
                // returned only after the item has been handed to longClickListener.
                if (position != RecyclerView.NO_POSITION && position < audioList.size()) {
                    currentItem = audioList.get(position);
                    longClickListener.onItemClick(view, currentItem, position);
                    return true;
                }

                return false;
            });

            itemHolder.checkBox.setOnClickListener(view -> {//item checkbox click lisnter

                if (clickListener == null) {
                    return;
                }
                // This is the same bounds check; with no selection, the tap is forwarded to
                // clickListener for the row's menu.
                if (position != RecyclerView.NO_POSITION && position < audioList.size()) {
                    currentItem = audioList.get(position);
                 /*if any one of items are selected*/
                    if (getSelectedCount() > 0) {
                        toggleSelection(position);//add or remove item from selection level
                    } else {
                        clickListener.onMenuClick(view, currentItem, position);
                    }
                }

            });
            // A selected row gets the highlight colour and hides its menu button. Otherwise both
            // are restored, since holders are reused across rows.
            if (selectedItems.get(position, false)) {
                itemHolder.rootView.setBackgroundResource(R.color.light_blue_100);
                itemHolder.checkBox.setVisibility(View.GONE);
            } else {
                itemHolder.rootView.setBackgroundResource(R.color.transparent);
                itemHolder.checkBox.setVisibility(View.VISIBLE);
            }

            if (lastToggledPosition == position) {
                lastToggledPosition = -1;
            }
        }

    }

    /** Toggle the selection state of an item.*/
    public void toggleSelection(int position) {
        // Records which row changed; onBindViewHolder clears the value when that row is redrawn.
        lastToggledPosition = position;
        // Unselected positions are deleted rather than stored as false, so the array's size is
        // exactly the selected count. For example, toggling 3 while {3} is selected leaves it
        // empty, and the action mode is finished.
        if (selectedItems.get(position, false)) {
            selectedItems.delete(position);
        } else {
            selectedItems.put(position, true);
        }
        int selectedSize = getSelectedCount();
        // One selected shows the singular title and two or more the plural. When the count reaches
        // zero, the action mode's finish is called instead.
        if (MuteVideoFragment.actionMode != null) {
            if (selectedSize == 0) {
                MuteVideoFragment.actionMode.finish();
            } else {
                if (selectedSize == 1) {
                    StringUtils.setActionModeTitle(selectedSize, " Item selected", MuteVideoFragment.actionMode);
                } else {
                    StringUtils.setActionModeTitle(selectedSize, " Items selected", MuteVideoFragment.actionMode);
                }
                MuteVideoFragment.actionMode.invalidate();
            }
        }

        notifyItemRangeChanged(position, 1);//reload the position of clicked item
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
