/*
 * Walks a ByteString one byte at a time from index 0 up to its size, captured at construction. A
 * NoSuchElementException is thrown once the end is reached.
 */
package garteto.measurement;

import java.util.NoSuchElementException;

public final class ByteArrayIterator extends ByteIterator {

    /**
     * Index of the next byte to return; it only moves forward.
     */
    public int position = 0;
    public final int size;
    public final ByteString source;

    public ByteArrayIterator(ByteString byteString) {
        this.source = byteString;
        this.size = this.source.size();
    }

    @Override
    public boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public byte nextByte() {
        // Reads the index into a local so one value is both checked and returned.
        int i = this.position;
        if (i >= this.size) {
            throw new NoSuchElementException();
        }
        this.position = i + 1;
        return this.source.internalByteAt(i);
    }
}
