/*
 * Handles a tap on one fade-in row. It stores the row's position as the fragment's selection and
 * parses the matching value string into fadeInValue seconds.
 */
package garteto.audiotrim;

import android.view.View;

public class FadeInItemClickListener implements View.OnClickListener{
    public final AdvancedTrimFragment.FadeInAdapter adapter;
    public final int position;
    public FadeInItemClickListener(final AdvancedTrimFragment.FadeInAdapter adapter,int position) {
        this.adapter=adapter;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        adapter.getFragment().fadeInPos=position;
        String in = adapter.getFragment().fadeInLabels[position];
        if (adapter.getFragment().fadeInLabels[position].contains(in)) {
            adapter.getFragment().fadeInValue = Integer.parseInt(adapter.getFragment().fadeInValues[position]);
        }
        // Rebinding every row removes the highlight from the previously selected row and applies
        // it to this one.
        adapter.notifyDataSetChanged();
    }
}
