/*
 * Stores a loaded video list in VideoMotionFragment's static items field, then posts populateList
 * for the owning fragment onto the UI thread.
 */
package garteto.mediamanager;

import java.util.List;

import garteto.model.VideoItem;
import garteto.audioload.MediaLibrary;

public class MediaListCallback implements MediaLibrary.MediaResultCallback {

    public final VideoMotionFragment owner;

    public MediaListCallback(VideoMotionFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onResult(List<VideoItem> list) {
        VideoMotionFragment.items = list;
        // With no activity attached, the list stays stored but populateList is not run.
        if (owner.getActivity() != null) {
            owner.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    VideoMotionFragment.populateList(owner);
                }
            });
        }
    }
}
