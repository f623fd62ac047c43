package garteto.ads;

import java.util.List;

/**
 * Raw List, so element types are not checked at compile time.
 */
public interface ExtendedList extends List {
    void addBytes(ByteString byteString);

    ExtendedList mutableCopy();

    Object getStoredElement(int index);

    List<?> getUnmodifiableView();
}
