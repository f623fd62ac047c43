/*
 * Base for byte iterators that provides a boxed next() on top of nextByte() and refuses removal.
 */
package garteto.ads;

public abstract class ByteIteratorBase implements ByteIterator {
    @Override
    public Byte next() {
        // Boxes nextByte() for callers of Iterator.next().
        return Byte.valueOf(nextByte());
    }

    @Override
    public final void remove() {
        // Any call to remove throws, so these iterators are read-only.
        throw new UnsupportedOperationException();
    }
}
