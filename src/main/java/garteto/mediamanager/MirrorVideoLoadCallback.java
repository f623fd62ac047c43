package garteto.mediamanager;

import java.util.List;

import garteto.audioload.MediaLibrary;
import garteto.model.VideoItem;

public class MirrorVideoLoadCallback implements MediaLibrary.MediaResultCallback {

    public final MirrorVideoOutputFragment fragment;

    public MirrorVideoLoadCallback(MirrorVideoOutputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(List<VideoItem> mediaList) {
        // The static list is assigned even when the fragment is detached, so it is in place before
        // setupList runs.
        MirrorVideoOutputFragment.videos = mediaList;
        // Without an activity there is no UI thread to post to, so the list is left unbuilt.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    MirrorVideoOutputFragment.setupList(fragment);

                }

            });
        }
    }

}
