/*
 * List view over a source list that applies a function to elements on each read without storing
 * the results, so every get() recomputes and sees later changes to the source. Size, emptiness,
 * clear and remove go straight to the source, and remove returns the transformed removed element.
 * Iteration wraps the source's list iterator in an ApplyIterator.
 */
package garteto.ads;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class TransformedList<F, T> extends AbstractList<T> implements Serializable, RandomAccess {
    public final List<F> source;
    public final Transformer3<? super F, ? extends T> function;

    public TransformedList(List<F> list, Transformer3<? super F, ? extends T> transformer3) {
        // A null list or a null function throws a NullPointerException.
        if (list == null) {
            throw null;
        } else if (transformer3 != null) {
            this.source = list;
            this.function = transformer3;
        } else {
            throw null;
        }
    }

    @Override
    public final void clear() {
        this.source.clear();
    }

    @Override
    public final boolean isEmpty() {
        return this.source.isEmpty();
    }

    @Override
    public final T remove(int i) {
        return this.function.apply(this.source.remove(i));
    }

    @Override
    public final int size() {
        return this.source.size();
    }

    @Override
    public final T get(int i) {
        return this.function.apply(this.source.get(i));
    }

    @Override
    public final Iterator<T> iterator() {
        return listIterator();
    }

    @Override
    public final ListIterator<T> listIterator(int i) {
        return new ApplyIterator(this, this.source.listIterator(i));
    }
}
