package garteto.mediamanager;

import java.util.List;

import garteto.audioload.AudioFileLoader;
import garteto.model.AudioItem;

/**
 * Receives loaded audio files for AudioListFragment.
 */
public class ListLoadCallback implements AudioFileLoader.AudioLoadCallback {
    public final AudioListFragment owner;

    public ListLoadCallback(AudioListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAudioFilesLoaded(List<AudioItem> model) {
        // The static list is set before the UI work is posted, so setupList reads the new list. If
        // getActivity() is null, the list is still stored but not shown.
        AudioListFragment.audioItems = model;
        if (owner.getActivity() != null) {
            owner.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AudioListFragment.setupList(owner);
                }
            });
        }
    }
}
