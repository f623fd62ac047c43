package garteto.ads;

import java.util.List;

/** List field of a message: mutable while a builder fills it, frozen once the message is built. */
public interface ProtobufList<E> extends List<E> {
    boolean isMutable();

    void makeImmutable();

    ProtobufList<E> mutableCopyWithCapacity(int capacity);
}
