/*
 * Base for repeated-field lists that can be frozen: a subclass supplies the storage, and addAll,
 * clear, remove, removeAll and retainAll all call ensureMutable first, so once makeImmutable runs
 * they throw UnsupportedOperationException.
 */
package garteto.measurement;

import java.util.AbstractList;
import java.util.Collection;

/**
 * Base of the repeated-field lists: every change first checks that the list is still mutable.
 */
public abstract class AbstractProtoList<E> extends AbstractList<E> implements ProtoList<E> {
    /**
     * Starts true; only makeImmutable clears it and nothing here sets it back, so freezing is
     * one-way.
     */
    public boolean isMutable = true;

    @Override
    public boolean isMutable() {
        return this.isMutable;
    }

    @Override
    public final void makeImmutable() {
        this.isMutable = false;
    }

    /**
     * add and set are not overridden here, so a subclass's own versions need this call for the
     * frozen state to hold.
     */
    public final void ensureMutable() {
        if (!this.isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean addAll(Collection<? extends E> c) {
        ensureMutable();
        return super.addAll(c);
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> c) {
        ensureMutable();
        return super.addAll(index, c);
    }

    @Override
    public void clear() {
        ensureMutable();
        super.clear();
    }

    @Override
    public boolean remove(Object o) {
        ensureMutable();
        return super.remove(o);
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        ensureMutable();
        return super.removeAll(c);
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        ensureMutable();
        return super.retainAll(c);
    }
}
