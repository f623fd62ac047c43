package garteto.ads;

import java.util.AbstractMap;
import java.util.Map;

import garteto.util.Preconditions;

/** The entries of a MapEntrySet as a list: entry i is made of slots 2i (key) and 2i+1 (value). */
public final class EntryListView<K, V> extends ImmutableList<Map.Entry<K, V>> {
    public final MapEntrySet<K, V> entrySet;

    public EntryListView(MapEntrySet<K, V> entrySet) {
        this.entrySet = entrySet;
    }

    @Override
    public final Map.Entry<K, V> get(int index) {
        Preconditions.checkElementIndex(index, this.entrySet.size);
        Object[] entries = this.entrySet.entries;
        return new AbstractMap.SimpleImmutableEntry<>((K) entries[2 * index], (V) entries[2 * index + 1]);
    }

    @Override
    public final int size() {
        return this.entrySet.size;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }
}
