package garteto.ads;

import java.util.List;

/**
 * List of string fields that keeps each element as a String or its undecoded bytes.
 */
public interface ExtendedList extends List<String> {
    void addBytes(ByteString byteString);

    List<?> getUnderlyingElements();

    Object getRaw(int index);

    List<?> getUnmodifiableView();
}
