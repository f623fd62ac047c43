package garteto.ads;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Immutable sequence of bytes (protobuf-lite ByteString). Leaves are LiteralByteString (through
 * BinaryMatcher); concatenate joins pieces into a RopeByteString tree.
 */
public abstract class ByteString {
    public static final ByteString EMPTY = new LiteralByteString(BytesUtil.EMPTY);

    /** Cached hash; 0 means not computed yet. */
    public int hash = 0;

    public abstract byte byteAt(int index);

    /** Byte at index without a range check against size(). */
    public abstract byte byteAtInternal(int index);

    public abstract int size();

    public abstract ByteString substring(int beginIndex, int endIndex);

    /** Copies numberToCopy bytes from sourceOffset of this into target at targetOffset. */
    public abstract void copyTo(byte[] target, int sourceOffset, int targetOffset, int numberToCopy);

    public abstract String toStringWithCharset(Charset charset);

    public abstract boolean isValidUtf8();

    public abstract void writeTo(ByteOutput byteOutput) throws IOException;

    /** UTF-8 validation state after bytes [offset, offset + length), starting from state. */
    public abstract int partialHash(int state, int offset, int length);

    /** Polynomial hash of bytes [offset, offset + length), starting from h. */
    public abstract int partialHashAt(int h, int offset, int length);

    public abstract ProtoReaderBase newCodedInput();

    /** Balanced (leaf or well-formed rope). */
    public abstract boolean isDefault();

    /** Tree depth: 0 for a leaf. */
    public abstract int getPriority();

    public final boolean isEmpty() {
        return size() == 0;
    }

    public final byte[] toByteArray() {
        int size = size();
        if (size == 0) {
            return BytesUtil.EMPTY;
        }
        byte[] result = new byte[size];
        copyTo(result, 0, 0, size);
        return result;
    }

    public final String toStringUtf8() {
        return size() == 0 ? "" : toStringWithCharset(BytesUtil.UTF8);
    }

    @Override
    public final int hashCode() {
        int h = this.hash;
        if (h == 0) {
            int size = size();
            h = partialHashAt(size, 0, size);
            if (h == 0) {
                h = 1;
            }
            this.hash = h;
        }
        return h;
    }

    public static ByteString copyFrom(byte[] bytes, int offset, int size) {
        checkRange(offset, offset + size, bytes.length);
        byte[] copy = new byte[size];
        System.arraycopy(bytes, offset, copy, 0, size);
        return new LiteralByteString(copy);
    }

    public static ByteString copyFrom(byte[] bytes) {
        return copyFrom(bytes, 0, bytes.length);
    }

    public static ByteStringOutput newOutput() {
        return new ByteStringOutput();
    }

    /** Joins the pieces in order into one string (a balanced rope when there are several). */
    public static ByteString concatenate(Iterable<ByteString> byteStrings) {
        List<ByteString> pieces = new ArrayList<>();
        Iterator<ByteString> iterator = byteStrings.iterator();
        while (iterator.hasNext()) {
            pieces.add(iterator.next());
        }
        if (pieces.isEmpty()) {
            return EMPTY;
        }
        return balancedConcat(pieces, 0, pieces.size());
    }

    public static ByteString balancedConcat(List<ByteString> pieces, int start, int length) {
        if (length == 1) {
            return pieces.get(start);
        }
        int half = length >>> 1;
        return RopeByteString.concatenate(balancedConcat(pieces, start, half), balancedConcat(pieces, start + half, length - half));
    }

    /** Throws unless 0 <= index < size. */
    public static void checkIndex(int index, int size) {
        if (((size - (index + 1)) | index) < 0) {
            if (index < 0) {
                throw new ArrayIndexOutOfBoundsException("Index < 0: " + index);
            }
            throw new ArrayIndexOutOfBoundsException("Index > length: " + index + ", " + size);
        }
    }

    /** Returns end - start after checking 0 <= start <= end <= size. */
    public static int checkRange(int start, int end, int size) {
        int length = end - start;
        if ((start | end | length | (size - end)) < 0) {
            if (start < 0) {
                throw new IndexOutOfBoundsException("Beginning index: " + start + " < 0");
            }
            if (end < start) {
                throw new IndexOutOfBoundsException("Beginning index larger than ending index: " + start + ", " + end);
            }
            throw new IndexOutOfBoundsException("End index: " + end + " >= " + size);
        }
        return length;
    }
}
