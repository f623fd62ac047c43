package garteto.ads;

public abstract class ByteIteratorBase implements ByteIterator {
    @Override
    public Object next() {
        // Boxes nextByte() for callers of the Object-returning next().
        return Byte.valueOf(nextByte());
    }

    @Override
    public final void remove() {
        // Removal is never supported.
        throw new UnsupportedOperationException();
    }
}
