package garteto.mediamanager;

import java.util.List;

import garteto.audioload.AudioFileLoader;
import garteto.model.AudioItem;

/**
 * Receives loaded audio files for AudioCutterOutputFragment.
 */
public class ListLoadCallback implements AudioFileLoader.AudioLoadCallback {
    public final AudioCutterOutputFragment owner;

    public ListLoadCallback(AudioCutterOutputFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAudioFilesLoaded(List<AudioItem> model) {
        // The static list is set before the UI work is posted, so setupList reads the new list. If
        // getActivity() is null, the list is still stored but not shown.
        AudioCutterOutputFragment.audioItems = model;
        if (owner.getActivity() != null) {
            owner.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AudioCutterOutputFragment.setupList(owner);
                }
            });
        }
    }
}
