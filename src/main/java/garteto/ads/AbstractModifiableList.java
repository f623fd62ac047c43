package garteto.ads;

import java.util.AbstractList;

/** Base of the message list fields: each change first checks the list is still mutable. */
public abstract class AbstractModifiableList<E> extends AbstractList<E> implements ProtobufList<E> {
    public boolean isMutable = true;

    @Override
    public boolean isMutable() {
        return this.isMutable;
    }

    @Override
    public final void makeImmutable() {
        this.isMutable = false;
    }

    public final void ensureMutable() {
        if (!this.isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
