/*
 * Holds single shared EmptyIterator and EmptyIterable instances, created once when the class
 * loads.
 */
package garteto.measurement;

import java.util.Iterator;

/**
 * Shared iterator and iterable instances.
 */
public final class EmptyCollections {
    public static final Iterator<Object> EMPTY_ITERATOR = new EmptyIterator();
    public static final Iterable<Object> EMPTY_ITERABLE = new EmptyIterable();
}
