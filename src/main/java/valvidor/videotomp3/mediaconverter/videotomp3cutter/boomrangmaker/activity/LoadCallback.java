/*
 * Receives the finished audio query for AudioListActivity. It stores the list on the activity,
 * then posts a LoadRunnable to the UI thread. reuseAdapter, which comes from loadAudioList's sort
 * flag, tells that runnable whether to refresh the existing adapter or build a new one.
 */
package valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity;

import java.util.List;

import garteto.audioload.AudioFileLoader;
import garteto.model.AudioItem;

public class LoadCallback implements AudioFileLoader.AudioLoadCallback {

    public final AudioListActivity activity;
    public final boolean reuseAdapter;

    public LoadCallback(AudioListActivity activity, boolean reuseAdapter) {
        this.activity = activity;
        this.reuseAdapter = reuseAdapter;
    }


    @Override
    public void onAudioFilesLoaded(List<AudioItem> audioItems) {
        // Handle the loaded audio files
        activity.audioItems = audioItems;
        // Update the UI
        activity.runOnUiThread(new LoadRunnable(this));
    }
}
