/*
 * String list that exposes its raw stored elements, byte-string appends and a read-only view.
 */
package garteto.measurement;

import java.util.List;

public interface LazyStringList extends List {
    void addByteString(ByteString byteString);

    Object getRaw(int i);

    List<?> getUnderlyingElements();

    LazyStringList getUnmodifiableView();
}
