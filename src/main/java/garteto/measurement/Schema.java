/*
 * Per-type message operations: create, merge from bytes or from another message, write, size,
 * hash, compare, check initialization and freeze instances.
 */
package garteto.measurement;

import java.io.IOException;

public interface Schema<T> {
    void mergeFrom(T t, byte[] bArr, int i, int i2, CodedInputAdapter codedInputAdapter) throws IOException;

    int computeHashCode(T t);

    int computeSize(T t);

    boolean isInitialized(T t);

    boolean isEqualTo(T t, T t2);

    void makeImmutable(T t);

    void writeTo(T t, ProtoWriter messageWriter) throws IOException;

    void mergeFrom(T t, T t2);

    T newInstance();
}
