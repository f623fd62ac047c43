/*
 * Handles a tap on one fade-out row. It sets fadeOutPos on the enclosing fragment and parses the
 * value at the same index into fadeOutValue seconds.
 */
package garteto.audiotrim;

import android.view.View;

public class FadeOutItemClickListener implements View.OnClickListener {
    public final AdvancedTrimFragment.FadeOutAdapter adapter;
    public final int position;

    public FadeOutItemClickListener(final AdvancedTrimFragment.FadeOutAdapter adapter,final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.getFragment().fadeOutPos=position;
        String out = this.adapter.getFragment().fadeOutLabels[position];
        if (this.adapter.getFragment().fadeOutLabels[position].contains(out)) {
            this.adapter.getFragment().fadeOutValue = Integer.parseInt(this.adapter.getFragment().fadeOutValues[position]);
        }
        // Refreshing the whole list rebinds each row, so only the new selection keeps the
        // round_select_bg1 background.
        adapter.notifyDataSetChanged();
    }
}
