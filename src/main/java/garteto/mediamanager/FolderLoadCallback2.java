package garteto.mediamanager;

import java.util.List;

import garteto.audioload.MediaLibrary;
import garteto.model.VideoItem;

public class FolderLoadCallback2 implements MediaLibrary.MediaResultCallback {

    public final AudioListFragment3 fragment;

    public FolderLoadCallback2(AudioListFragment3 fragment) {
        this.fragment = fragment;
    }

    /**
     * Stores the list before switching threads. populate runs on the UI thread only while
     * attached; otherwise the list is kept but not shown.
     */
    @Override
    public void onResult(List<VideoItem> list) {
        AudioListFragment3.audios = list;
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AudioListFragment3.populate(fragment);
                }
            });
        }
    }
}
