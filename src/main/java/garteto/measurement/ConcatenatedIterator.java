/*
 * Walks two iterators in sequence and wraps each element in a StringValue: the first must yield
 * Integers, which become their decimal text, and the second must yield Strings. hasNext stays true
 * while either iterator has elements left. Once both are exhausted, next throws
 * NoSuchElementException.
 */
package garteto.measurement;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ConcatenatedIterator implements Iterator {
    public final Iterator first;
    public final Iterator second;

    @Override
    public final boolean hasNext() {
        return this.first.hasNext() || this.second.hasNext();
    }

    @Override
    public final Object next() {
        if (this.first.hasNext()) {
            return new StringValue(((Integer) this.first.next()).toString());
        }
        if (this.second.hasNext()) {
            return new StringValue((String) this.second.next());
        }
        throw new NoSuchElementException();
    }

    public ConcatenatedIterator(Iterator iterator, Iterator iterator2) {
        this.first = iterator;
        this.second = iterator2;
    }
}
