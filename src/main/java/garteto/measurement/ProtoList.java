package garteto.measurement;

import java.util.List;
import java.util.RandomAccess;

/**
 * A repeated field's list (protobuf-lite's ProtobufList): mutable while its message is being
 * built, frozen by makeImmutable once the message is done.
 */
public interface ProtoList<E> extends List<E>, RandomAccess {
    void makeImmutable();

    boolean isMutable();

    /** A mutable copy with room for at least capacity elements. */
    ProtoList<E> mutableCopyWithCapacity(int capacity);
}
