package garteto.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;

/**
 * Handles a long click on an AudioCutterOutputAdapter row. It records the item as current, shows an empty
 * check box and forwards the event to itemCallback.
 */
public class ItemLongClickListener implements View.OnLongClickListener {

    public final AudioCutterOutputAdapter adapter;
    public final int position;
    public final AudioCutterOutputAdapter.AudioViewHolder holder;

    public ItemLongClickListener(AudioCutterOutputAdapter adapter, int position, AudioCutterOutputAdapter.AudioViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;

    }

    @Override
    public boolean onLongClick(View v) {
        // Returns false without a callback, so the long click is not consumed.
        if (adapter.itemCallback == null) {
            return false;
        }

        if (position != RecyclerView.NO_POSITION && position < adapter.items.size()) {
            adapter.currentItem = adapter.items.get(position);
            holder.checkBox.setImageResource(R.drawable.ic_check_box_outline_blank);
            adapter.itemCallback.onItemClick(v, adapter.currentItem, position);
            return true;
        }
        return false;
    }
}
