package garteto.adapter;

import android.view.View;
import android.widget.Toast;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.SelectedAudioListActivity;

import androidx.appcompat.app.ActionBar;
import garteto.util.StringUtils;
import garteto.model.AudioItem;

/**
 * Removes the tapped row from the merge list and adds it to pendingAudios. It then retitles the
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
        if (this.adapter.removeListener == null) {
            return;
        }
        // The position is read from the holder's getAdapterPosition() at click time. Negative values, or values
        // past the end, are ignored.
        if (this.holder.getAdapterPosition() < 0 || this.holder.getAdapterPosition() >= this.adapter.items.size()) {
            return;
        }
        this.adapter.currentItem = this.adapter.items.get(this.holder.getAdapterPosition());
        final AudioItem item = this.adapter.currentItem;
        final int position = this.holder.getAdapterPosition();
        final garteto.listener2.SelectedAudioRemoveListener callback = (garteto.listener2.SelectedAudioRemoveListener) this.adapter.removeListener;
        // Move the item out of the merge list and refresh the title
        SelectedAudioListActivity.pendingAudios.add(item);
        final AudioMergeAdapter mergeAdapter = callback.activity.adapter;
        // The item is removed from the activity's merge adapter, and that adapter is notified at
        // the same position.
        mergeAdapter.items.remove(position);
        mergeAdapter.notifyItemRangeRemoved(position, 1);
        callback.activity.adapter.notifyDataSetChanged();
        // The count comes from the static selectedAudios, the same list object as mergeAdapter.items.
        callback.activity.selectedCount = SelectedAudioListActivity.selectedAudios.size();
        final ActionBar actionBar = callback.activity.supportActionBar;
        // The action bar may be null. The title reads like "Merge 3 Files".
        if (actionBar != null) {
            actionBar.setTitle(StringUtils.newStringBuilder("Merge ").append(callback.activity.selectedCount).append(" Files")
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
