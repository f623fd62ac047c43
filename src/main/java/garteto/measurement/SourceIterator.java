/*
 * Keeps an index into a ScriptList and asks the list for its size on every call, so elements added
 * during iteration are still returned.
 */
package garteto.measurement;

import java.util.Iterator;
import java.util.NoSuchElementException;

import garteto.util.StringUtils;

/**
 * Iterates over the elements of a {@link ScriptList}.
 */
public final class SourceIterator implements Iterator {
    public int index;
    public final ScriptList source;

    public SourceIterator(ScriptList source) {
        this.source = source;
        index = 0;
    }

    @Override
    public boolean hasNext() {
        return index < source.size();
    }

    @Override
    public Object next() {
        // An index past the end raises NoSuchElementException whose message names the index.
        if (index >= source.size()) {
            throw new NoSuchElementException(
                    StringUtils.format(32, "Out of bounds index: ", index));
        }
        // Post-increment returns the element at the current index and then advances, so each
        // element comes out exactly once.
        return source.get(index++);
    }
}
