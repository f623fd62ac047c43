/*
 * Applies a finished audio load to AudioListActivity on the UI thread. It dismisses the progress
 * dialog, then either shows the empty-list text or fills the list. Sorted reloads reuse the
 * adapter, while other loads create a new one from the activity's mode flags. The preview and pick
 * listeners are attached last.
 */
package valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import garteto.adapter.AudioAdapter;
import garteto.listener2.AudioPreviewClickListener;
import garteto.listener2.AudioPickListener;

public class LoadRunnable implements Runnable {

    public final LoadCallback loadCallback;

    public LoadRunnable(LoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }


    @Override
    public void run() {
        AudioListActivity activity = loadCallback.activity;
        boolean sort = loadCallback.reuseAdapter;
        // Only the first load creates this dialog; sort reloads find it null and skip the
        // dismissal.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
            activity.progressDialog = null;
        }
        if (activity.audioItems != null && activity.audioItems.size() > 0) {
            activity.noAudioText.setVisibility(View.GONE);
            if (sort) {
                // Needs an existing adapter, which onOptionsItemSelected checks before any sorted
                // reload. Both lists now refer to the same new list, so an active search filter no
                // longer applies after sorting.
                activity.audioAdapter.visibleItems = activity.audioAdapter.allItems = activity.audioItems;
                activity.audioAdapter.notifyDataSetChanged();
            } else {
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
                activity.audioRecyclerView.setLayoutManager(layoutManager);
                activity.audioAdapter = new AudioAdapter(activity.audioItems,
                        activity.audioTrimMode,
                        activity.audioPitchMode,
                        activity.audioBitrateMode,
                        activity.audioFormatMode,
                        activity.audioSplitMode,
                        activity.addAudioMode,
                        activity.slideShowMode);
                activity.audioRecyclerView.setAdapter(activity.audioAdapter);
            }

            // The count bar is reset to "No Files Selected" on every non-empty load, sort reloads
            // included.
            if (activity.audioMergeMode || activity.audioMixMode) {
                activity.listCountFrame.setVisibility(View.VISIBLE);
                activity.countText.setText("No Files Selected");
            }

            // Set after each load, so a sort reload replaces the previous listeners with new
            // instances.
            activity.audioAdapter.callback = new AudioPreviewClickListener(activity);

            activity.audioAdapter.itemListener = new AudioPickListener(activity);

        } else {
            // On an empty result the adapter is left as it was; after a first load it stays null,
            // so search and sorting have nothing to act on.
            activity.noAudioText.setVisibility(View.VISIBLE);
        }
    }
}
