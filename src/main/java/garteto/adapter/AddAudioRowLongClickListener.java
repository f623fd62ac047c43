/*
 * Handles a long press on one AddAudioOutputAdapter row: it stores that row's item as the
 * adapter's current item and passes it to the adapter's long-click listener.
 */
package garteto.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AddAudioRowLongClickListener implements View.OnLongClickListener {

    public final AddAudioOutputAdapter adapter;
    public final int position;

    public AddAudioRowLongClickListener(AddAudioOutputAdapter adapter1, int position1) {
        adapter = adapter1;
        position = position1;
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the long press unconsumed; returning true below consumes it, so
        // no click follows.
        if(adapter.itemLongClickListener == null)
            return false;

        // The position was fixed at bind time, so it is checked against the list's current size
        // before use.
        if(position != RecyclerView.NO_POSITION && position < adapter.items.size()) {
            adapter.currentItem = adapter.items.get(position);
            adapter.itemLongClickListener.onItemClick(v, adapter.currentItem, position);
            return true;
        }
        return false;
    }
}
