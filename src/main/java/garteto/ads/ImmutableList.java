package garteto.ads;

import java.util.AbstractList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

import garteto.util.Preconditions;

/** Guava's ImmutableList in this SDK's copy: a read-only list, often a view over an array. */
public abstract class ImmutableList<E> extends AbstractList<E> implements RandomAccess {

    public static <E> ImmutableList<E> fromArray(Object[] array, int size) {
        return new ArrayView<>(array, size);
    }

    public static <E> ImmutableList<E> of() {
        return fromArray(new Object[0], 0);
    }

    /** A copy of the collection's elements, none of which may be null. */
    public static <E> ImmutableList<E> copyOf(Collection<? extends E> collection) {
        Object[] elements = collection.toArray();
        for (Object element : elements) {
            Preconditions.checkNotNull(element);
        }
        return fromArray(elements, elements.length);
    }

    public abstract boolean isPartialView();

    /** The part from fromIndex to toIndex, a view with no bounds check. */
    public ImmutableList<E> slice(int fromIndex, int toIndex) {
        return new SubListView<>(this, fromIndex, toIndex - fromIndex);
    }

    @Override
    public List<E> subList(int fromIndex, int toIndex) {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
        return slice(fromIndex, toIndex);
    }

    /** The array the elements are read from, with start() and end() in it; null when none. */
    public Object[] backingArray() {
        return null;
    }

    public int start() {
        throw new UnsupportedOperationException();
    }

    public int end() {
        throw new UnsupportedOperationException();
    }

    public int copyIntoArray(Object[] dst, int offset) {
        int size = size();
        for (int i = 0; i < size; i++) {
            dst[offset + i] = get(i);
        }
        return offset + size;
    }

    @Override
    public ImmutableListIterator<E> iterator() {
        return listIterator(0);
    }

    @Override
    public ImmutableListIterator<E> listIterator(int index) {
        return new ObjectListIterator(this, index);
    }

    /** The first size elements of an array. */
    public static final class ArrayView<E> extends ImmutableList<E> {
        public final transient Object[] array;
        public final transient int size;

        public ArrayView(Object[] array, int size) {
            this.array = array;
            this.size = size;
        }

        @Override
        public final E get(int index) {
            Preconditions.checkElementIndex(index, this.size);
            return (E) this.array[index];
        }

        @Override
        public final int size() {
            return this.size;
        }

        @Override
        public final boolean isPartialView() {
            return false;
        }

        @Override
        public final Object[] backingArray() {
            return this.array;
        }

        @Override
        public final int start() {
            return 0;
        }

        @Override
        public final int end() {
            return this.size;
        }
    }
}
