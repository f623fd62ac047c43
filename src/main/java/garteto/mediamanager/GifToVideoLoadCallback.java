package garteto.mediamanager;

import java.util.List;

import garteto.audioload.MediaLibrary;
import garteto.model.VideoItem;

public class GifToVideoLoadCallback implements MediaLibrary.MediaResultCallback {
    public final GifToVideoOutputFragment fragment;

    public GifToVideoLoadCallback(GifToVideoOutputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(List<VideoItem> result) {
        // The result is stored before the activity check, so it is kept even when nothing gets
        // shown.
        GifToVideoOutputFragment.items = result;
        // showItems touches views, so it is posted to the UI thread. It is skipped when getActivity() is
        // null.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    GifToVideoOutputFragment.showItems(fragment);
                }
            });
        }
    }
}
