package garteto.mediamanager;

import java.util.List;

import garteto.audioload.MediaLibrary;
import garteto.model.VideoItem;

/**
 * Receives the cropped videos from MediaLibrary and builds CropVideoListFragment's list on the UI
 * thread.
 */
public class CropVideoLoadedListener implements MediaLibrary.MediaResultCallback {

    public final CropVideoListFragment owner;

    public CropVideoLoadedListener(CropVideoListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(List<VideoItem> videoItems) {
        // Stored even when detached; only the list building is skipped then.
        CropVideoListFragment.audioList = videoItems;
        if (owner.getActivity() != null) {
            owner.getActivity().runOnUiThread(() -> CropVideoListFragment.populateList(owner));
        }
    }
}
