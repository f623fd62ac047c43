/*
 * Receives the videos that MediaLibrary loads for MuteVideoFragment, stores them in the fragment's
 * static videos field, and hands list setup to the UI thread.
 */
package garteto.mediamanager;

import java.util.List;

import garteto.audioload.MediaLibrary;
import garteto.model.VideoItem;

public class FolderLoadCallback implements MediaLibrary.MediaResultCallback {
    public final MuteVideoFragment host;

    public FolderLoadCallback(MuteVideoFragment muteVideoFragment) {
        this.host = muteVideoFragment;
    }

    @Override
    public void onResult(List<VideoItem> arrayList) {
        MuteVideoFragment.videos = arrayList;
        // If the fragment is detached, the list is still stored but no UI work is posted.
        if (this.host.getActivity() != null) {
            this.host.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MuteVideoFragment.populateList(FolderLoadCallback.this.host);
                }
            });
        }
    }
}
