/*
 * Click handler for one row of the frequency list: it records the row's index and value in the
 * options fragment and redraws the list.
 */
package garteto.audiotrim;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {

    public final AdvancedOptionsFragment.FrequencyAdapter outer;
    public final int position;

    public ItemClickListener(AdvancedOptionsFragment.FrequencyAdapter outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        outer.outer.frequencyPos = position;

        String value = outer.outer.frequencyLabels[position];
        if (outer.outer.frequencyLabels[position].contains(value)) {
            outer.outer.frequencyValue = outer.outer.frequencyValues[position];
        }

        // Refreshes all rows so they rebind against the new frequencyPos.
        outer.notifyDataSetChanged();
    }
}
