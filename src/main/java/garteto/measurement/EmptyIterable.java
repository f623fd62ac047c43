package garteto.measurement;

import java.util.Iterator;

/**
 * An iterable over nothing; every iterator() is the shared empty iterator.
 */
public final class EmptyIterable implements Iterable<Object> {
    @Override
    public final Iterator<Object> iterator() {
        return EmptyCollections.EMPTY_ITERATOR;
    }
}
