/*
 * Wraps a LazyStringList so callers can read strings, raw elements and the underlying element
 * list, while addByteString always throws UnsupportedOperationException. Other mutators are the
 * AbstractList defaults, which also throw. Size, raw and underlying reads go straight to the
 * wrapped list.
 */
package garteto.measurement;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/** Read-only view that forwards reads to the wrapped list. */
public final class ReadOnlyLazyStringList extends AbstractList implements RandomAccess, LazyStringList {
    public final LazyStringList list;

    public ReadOnlyLazyStringList(LazyStringList list) {
        this.list = list;
    }

    @Override
    public final void addByteString(ByteString element) {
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

    @Override
    public final LazyStringList getUnmodifiableView() {
        // The wrapper is already unmodifiable, so it returns itself instead of wrapping again.
        return this;
    }

    /**
     * The wrapped list must be a LazyStringArrayList; otherwise get throws ClassCastException.
     */
    @Override
    public final String get(int index) {
        return ((LazyStringArrayList) list).get(index);
    }

    @Override
    public final int size() {
        return list.size();
    }

    @Override
    public final Iterator<String> iterator() {
        // Both iterators are built over this wrapper, so they read through its get and size rather
        // than the wrapped list directly.
        return new StringIterator(this);
    }

    @Override
    public final ListIterator<String> listIterator(final int index) {
        return new StringListIterator(this, index);
    }
}
