/*
 * Receives the loaded audio files for AudioMergeFragment, stores them in its static audioFiles,
 * and fills the fragment's list on the UI thread if it still has an activity.
 */
package garteto.mediamanager;

import java.util.List;

import garteto.audioload.AudioFileLoader;
import garteto.model.AudioItem;

public class VideoListLoadListener implements AudioFileLoader.AudioLoadCallback {

    public final AudioMergeFragment fragment;

    public VideoListLoadListener(AudioMergeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAudioFilesLoaded(List<AudioItem> audioFiles) {
        // The list is stored before the activity check, so it is kept even when the fragment is
        // detached.
        AudioMergeFragment.audioFiles = audioFiles;
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AudioMergeFragment.populateList(fragment);
                }
            });
        }
    }
}
