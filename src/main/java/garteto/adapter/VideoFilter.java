package garteto.adapter;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import garteto.model.VideoItem;

/**
 * Case-insensitive substring match of the constraint against item titles.
 */
public class VideoFilter extends Filter {
    public final VideoAdapter2 adapter;

    public VideoFilter(VideoAdapter2 adapter) {
        this.adapter = adapter;
    }
    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // The constraint must not be null, since toString() would then throw NullPointerException.
        String filterString = constraint.toString();

        // An empty constraint brings back the full list.
        if (filterString.isEmpty()) {
            adapter.filteredItems = adapter.allItems;
        } else {
            List<VideoItem> filteredList = new ArrayList<>();
            for (VideoItem data : adapter.allItems) {
                // Both sides are lowercased, so "Clip" matches "my clip 2".
                if (data.title.toLowerCase().contains(filterString.toLowerCase())) {
                    filteredList.add(data);
                }
            }
            // filteredItems is replaced here already, on the filter's worker thread, before the
            // results are published.
            adapter.filteredItems = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.count = adapter.filteredItems.size();
        filterResults.values = adapter.filteredItems;

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults filterResults) {
        adapter.filteredItems = (ArrayList<VideoItem>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
