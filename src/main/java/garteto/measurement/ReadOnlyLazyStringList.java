package garteto.measurement;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/** Read-only view that forwards reads to the wrapped list. */
public final class ReadOnlyLazyStringList extends AbstractList<String> implements RandomAccess, LazyStringSource {
    public final LazyStringSource list;

    public ReadOnlyLazyStringList(LazyStringSource list) {
        this.list = list;
    }

    /**
     * All writes are rejected; this view only reads through to list.
     */
    @Override
    public final void addByteString(ByteSequence element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final List<?> getUnderlyingElements() {
        return list.getUnderlyingElements();
    }

    @Override
    public final Object getRaw(int index) {
        return list.getRaw(index);
    }

    /**
     * This list is already read-only, so it serves as its own view.
     */
    @Override
    public final LazyStringSource getUnmodifiableView() {
        return this;
    }

    /**
     * The wrapped list must be an ArrayLazyStringList; otherwise get throws ClassCastException.
     */
    @Override
    public final String get(int index) {
        return ((ArrayLazyStringList) list).get(index);
    }

    @Override
    public final int size() {
        return list.size();
    }

    @Override
    public final Iterator<String> iterator() {
        return new ReadOnlyStringIterator(this);
    }

    @Override
    public final ListIterator<String> listIterator(final int index) {
        return new ReadOnlyStringListIterator(this, index);
    }
}
