package garteto.adapter;

import android.widget.Filter;

import java.util.ArrayList;

import garteto.model.AudioItem;

/**
 * Narrows AudioAdapter.visibleItems by name, always starting again from allItems.
 */
public class AudioFilter extends Filter {
    private final AudioAdapter adapter;

    public AudioFilter(AudioAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // An empty query restores the full list; otherwise a case-insensitive substring match on
        // name keeps the allItems order, lowercasing with the default locale.
        String query = constraint.toString();
        if (query.isEmpty()) {
            adapter.visibleItems = adapter.allItems;
        } else {
            ArrayList<AudioItem> filtered = new ArrayList<>();
            for (AudioItem item : adapter.allItems) {
                if (item.displayName.toLowerCase().contains(query.toLowerCase())) {
                    filtered.add(item);
                }
            }
            adapter.visibleItems = filtered;
        }

        FilterResults results = new FilterResults();
        // The results carry the same list already assigned to visibleItems.
        results.count = adapter.visibleItems.size();
        results.values = adapter.visibleItems;
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // visibleItems is reassigned from the results before adapter.catch_.do__2() is called.
        adapter.visibleItems = (ArrayList<AudioItem>) results.values;
        adapter.notifyDataSetChanged();
    }
}
