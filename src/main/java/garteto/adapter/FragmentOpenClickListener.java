package garteto.adapter;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.GifListActivity;

import garteto.audiotrim.GifToVideoDialog;
import garteto.listener.ItemListener;
import garteto.model.VideoItem;
import garteto.listener2.GifListCallback;

/**
 * Opens the GIF preview and convert dialog for the clicked GIF-list item over the activity's
 * whole content area.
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
        // The click listener must be a GifListCallback, or this cast throws ClassCastException.
        GifListCallback handler = (GifListCallback) clickListener;
        FragmentManager fragmentManager = handler.activity.getSupportFragmentManager();
        GifToVideoDialog fragment = new GifToVideoDialog();
        // Open the preview fragment for the clicked item over the activity content
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        Bundle bundle = new Bundle();
        bundle.putString("videoPath", item.path);
        bundle.putString("title", item.title);
        bundle.putBoolean("isFromGifActivity", true);
        GifListActivity activity = handler.activity;
        Uri uri = item.uri;
        fragment.activity = activity;
        fragment.gifUri = uri;
        fragment.setArguments(bundle);
        // android.R.id.content is the activity's root content container, so the preview covers the
        // whole screen.
        transaction.add(android.R.id.content, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
