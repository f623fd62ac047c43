/*
 * Set view of a MapTable's entries that forwards size, clear, iteration and removal to the map, so
 * changes made through the view change the map. Membership compares an entry's value with the
 * map's stored value for its key, and two nulls count as equal.
 */
package garteto.measurement;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class EntrySetView extends AbstractSet {
    public final MapTable map;

    public EntrySetView(MapTable mapTable) {
        this.map = mapTable;
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        Object stored = this.map.get(entry.getKey());
        Object value = entry.getValue();
        return stored == value || (stored != null && stored.equals(value));
    }

    @Override
    public final boolean add(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        // Returns false without writing when an equal mapping already exists. Keys must be
        // Comparable, or the cast throws ClassCastException.
        if (contains(entry)) {
            return false;
        }
        this.map.put((Comparable) entry.getKey(), entry.getValue());
        return true;
    }

    @Override
    public final Iterator<Map.Entry> iterator() {
        return new EntryIterator(this.map);
    }

    @Override
    public final boolean remove(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        if (!contains(entry)) {
            return false;
        }
        this.map.remove(entry.getKey());
        return true;
    }
}
