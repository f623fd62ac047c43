/*
 * Reports a swatch tap to the adapter's listener, cast to ColorPickerCallback, then makes the
 * tapped row the selected one.
 */
package garteto.adapter;

import android.view.View;

import garteto.audiotrim.ColorPickerCallback;

public class ColorClickListener implements View.OnClickListener {
    public final ColorAdapter adapter;
    public final int position;

    public ColorClickListener(ColorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            // Row 0 reports color 0 instead of its swatch value. Without a listener the tap
            // changes nothing, not even the selection.
            if (position == 0) {
                ((ColorPickerCallback) adapter.listener).onColorChanged(0, position);
            } else {
                int color = adapter.colors.get(position);
                ((ColorPickerCallback) adapter.listener).onColorChanged(color, position);
            }
            adapter.selectedIndex = position;
            adapter.notifyDataSetChanged();
        }
    }
}
