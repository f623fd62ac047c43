/*
 * Sends a long press on an AudioAdapter row to the adapter's itemListener, storing the pressed
 * item in the adapter's selectedItem first.
 */
package garteto.adapter;

import android.view.View;

public class AudioLongClickListener implements View.OnLongClickListener {
    public final AudioAdapter adapter;
    public final AudioAdapter.AudioViewHolder holder;

    public AudioLongClickListener(AudioAdapter adapter, AudioAdapter.AudioViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.itemListener == null) return false;

        int index = holder.getAdapterPosition();
        if (index > -1 && index < adapter.visibleItems.size()) {
            adapter.selectedItem = adapter.visibleItems.get(index);
            adapter.itemListener.onItemLongClick(v, adapter.selectedItem, holder.getAdapterPosition());
        }
        // Consumes the press whenever itemListener is set, even when the position was out of range
        // and no callback ran.
        return true;
    }
}
