package garteto.mediamanager;

import java.util.List;

import garteto.audioload.MediaLibrary;
import garteto.model.VideoItem;

public class FolderListLoadCallback implements MediaLibrary.MediaResultCallback {

    public final BoomerangOutputFragment fragment;

    public FolderListLoadCallback(BoomerangOutputFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Fires when the files are loaded.
     * Stores them and shows them on the UI thread.
     * @param files: list of media files
     */
    @Override
    public void onResult(List<VideoItem> files) {
        // The items are stored before the activity check, so they are kept even when the fragment
        // is detached.
        BoomerangOutputFragment.items = files;

        // With no activity, nothing is shown. Otherwise showItems is posted to the UI thread.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BoomerangOutputFragment.showItems(fragment);
                }
            });
        }
    }

}
