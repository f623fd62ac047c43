/*
 * Narrows AudioAdapter's rows to the items whose displayName contains the typed text, ignoring
 * case, and hands the result back to the adapter. Under Android's Filter contract,
 * performFiltering runs on a worker thread and publishResults on the UI thread, so visibleItems is
 * replaced on the UI thread.
 */
package garteto.adapter;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import garteto.model.AudioItem;

public class AudioFilter extends Filter {
    private final AudioAdapter adapter;

    public AudioFilter(AudioAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String query = constraint.toString();
        List<AudioItem> shown;
        // An empty query shows allItems itself, not a copy. Example: "rock" keeps "My Rock Song"
        // and drops "Jazz".
        if (query.isEmpty()) {
            shown = adapter.allItems;
        } else {
            ArrayList<AudioItem> filtered = new ArrayList<>();
            for (AudioItem item : adapter.allItems) {
                if (item.displayName.toLowerCase().contains(query.toLowerCase())) {
                    filtered.add(item);
                }
            }
            shown = filtered;
        }

        FilterResults results = new FilterResults();
        // The results carry the list that publishResults assigns to visibleItems.
        results.count = shown.size();
        results.values = shown;
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // visibleItems is reassigned from the results before adapter.notifyDataSetChanged() is called.
        adapter.visibleItems = (ArrayList<AudioItem>) results.values;
        adapter.notifyDataSetChanged();
    }
}
