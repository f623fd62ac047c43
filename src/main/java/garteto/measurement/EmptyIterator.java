package garteto.measurement;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator over nothing; remove() is not supported.
 */
public final class EmptyIterator implements Iterator<Object> {
    @Override
    public final boolean hasNext() {
        return false;
    }

    @Override
    public final Object next() {
        throw new NoSuchElementException();
    }
}
