package garteto.adapter;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.GifListActivity;

import garteto.activity.GifListItemHandler;
import garteto.listener.ItemListener;
import garteto.model.VideoItem;
import garteto.preview.VideoPreviewFragment;

/**
 * Opens a preview fragment for the clicked GIF-list item over the activity's whole content area.
 */
public class FragmentOpenClickListener implements View.OnClickListener {
    public final GifAdapter owner;
    public final int position;

    public FragmentOpenClickListener(GifAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (owner.clickListener == null) return;
        // Checks against filteredItems, the list this position was bound from.
        if (position == RecyclerView.NO_POSITION || position >= owner.filteredItems.size()) {
            return;
        }
        ItemListener clickListener = owner.clickListener;
        VideoItem item = owner.filteredItems.get(position);
        // The click listener must be a GifListItemHandler, or this cast throws ClassCastException.
        GifListItemHandler handler = (GifListItemHandler) clickListener;
        garteto.COM2.s fragmentManager = handler.activity.import_();
        VideoPreviewFragment fragment = new VideoPreviewFragment();
        // Open the preview fragment for the clicked item over the activity content
        garteto.COM2.b0 transaction = new garteto.COM2.c(fragmentManager);
        transaction.case_ = 4097;
        Bundle bundle = new Bundle();
        bundle.putString("videoPath", item.videoPath);
        bundle.putString("title", item.title);
        bundle.putBoolean("isFromGifActivity", true);
        GifListActivity activity = handler.activity;
        Uri uri = item.uri;
        fragment.listActivity = activity;
        fragment.videoUri = uri;
        fragment.n(bundle);
        // android.R.id.content is the activity's root content container, so the preview covers the
        // whole screen.
        transaction.if__2(android.R.id.content, fragment);
        transaction.new_(null);
        transaction.try_();
    }
}
