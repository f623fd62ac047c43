package garteto.adapter;

import android.view.View;
import android.widget.Toast;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.SelectedAudioListActivity;

import garteto.aUX.lpt7;
import garteto.callback.SelectedAudioRemoveCallback;
import garteto.common.StringUtils;
import garteto.model.AudioItem;

/**
 * Removes the tapped row from the merge list and adds it to removedAudioList. It then retitles the
 * action bar and leaves when fewer than two files remain.
 */
public class SelectedAudioRemoveListener implements View.OnClickListener
{
    public final AudioMergeAdapter adapter;
    public final AudioMergeAdapter.AudioMergeHolder holder;
    
    public SelectedAudioRemoveListener(final AudioMergeAdapter adapter, final AudioMergeAdapter.AudioMergeHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    
    @Override
    public void onClick(final View view) {
        if (this.adapter.reorderListener == null) {
            return;
        }
        // The position is read from the holder's goto_() at click time. Negative values, or values
        // past the end, are ignored.
        if (this.holder.goto_() < 0 || this.holder.goto_() >= this.adapter.items.size()) {
            return;
        }
        this.adapter.currentItem = this.adapter.items.get(this.holder.goto_());
        final AudioItem item = this.adapter.currentItem;
        final int position = this.holder.goto_();
        final SelectedAudioRemoveCallback callback = (SelectedAudioRemoveCallback)this.adapter.reorderListener;
        // Move the item out of the merge list and refresh the title
        SelectedAudioListActivity.removedAudioList.add(item);
        final AudioMergeAdapter mergeAdapter = callback.activity.mergeAdapter;
        // The item is removed from the activity's merge adapter, and that adapter is notified at
        // the same position.
        mergeAdapter.items.remove(position);
        mergeAdapter.catch_.new_(position, 1);
        callback.activity.mergeAdapter.catch_.do__2();
        // The count comes from the static selectedAudioList, not from mergeAdapter.items.
        callback.activity.selectedCount = SelectedAudioListActivity.selectedAudioList.size();
        final lpt7 actionBar = callback.activity.actionBar;
        // The action bar may be null. The title reads like "Merge 3 Files".
        if (actionBar != null) {
            actionBar.import_(StringUtils.newStringBuilder("Merge ").append(callback.activity.selectedCount).append(" Files")
                    .toString());
        }
        final SelectedAudioListActivity activity = callback.activity;
        // Merging needs at least two files
        if (activity.selectedCount < 2) {
            // Removing one of two files leaves 1, so the activity is left before the button is
            // disabled and the toast is shown.
            activity.onBackPressed();
            callback.activity.mergeButton.setEnabled(false);
            Toast.makeText(callback.activity, "Select More Than One Audio", Toast.LENGTH_LONG).show();
        }
    }
}
