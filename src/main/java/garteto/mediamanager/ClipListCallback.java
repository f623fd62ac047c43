/*
 * Receives the loaded video list, stores it in AddAudioOutputFragment's static videoList, and
 * posts refreshList for the owning fragment onto the UI thread.
 */
package garteto.mediamanager;

import java.util.List;

import garteto.model.VideoItem;
import garteto.audioload.MediaLibrary;

/*
 * Callback receiving the loaded video list
 * */


public class ClipListCallback implements MediaLibrary.MediaResultCallback {

    public final AddAudioOutputFragment owner;

    public ClipListCallback(AddAudioOutputFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(List<VideoItem> list) {
        AddAudioOutputFragment.videoList = list;
        // The list is already stored, so with no activity attached it is kept but no refresh is
        // posted.
        if (owner.getActivity() != null) {
            owner.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AddAudioOutputFragment.refreshList(owner);
                }
            });
        }
    }
}
