package garteto.ads;

import java.io.OutputStream;
import java.util.ArrayList;

/**
 * An OutputStream which collects the written bytes into a {@link ByteString}.
 */
public final class ByteStringOutput extends OutputStream {
    /**
     * An empty buffer used to save allocations when creating the final ByteString result on
     * {@link #toByteString()} if the remaining capacity in {@link #buffer} is 0.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];

    /**
     * The minimum size of a newly allocated buffer.
     */
    public final int chunkSize;

    /**
     * a list of flushed buffers
     */
    public final ArrayList<ByteString> flushedBuffers;

    /**
     * the number of bytes in the previously flushed buffers.
     */
    public int flushedBytes;

    /**
     * current buffer, if needed
     */
    public byte[] buffer;

    /**
     * the number of used bytes in the current buffer
     */
    public int bufferPos;

    /**
     * Constructs the output stream. When {@link #toByteString()} is called, the contents of the
     * output stream so far will be written to the result {@link ByteString}.
     */
    public ByteStringOutput() {
        chunkSize = 128;
        flushedBuffers = new ArrayList<>();
        buffer = new byte[chunkSize];
    }

    @Override
    public final void write(int b) {
        synchronized (this) {
            // Only one byte follows, so a minimum of 1 is enough; the new buffer is still at least
            // chunkSize.
            if (bufferPos == buffer.length) {
                flushBuffer(1);
            }
            buffer[bufferPos++] = (byte) b;
        }
    }

    @Override
    public final void write(byte[] b, int offset, int length) {
        synchronized (this) {
            // When the remaining capacity holds every byte, they are copied in place. A length of
            // 0 copies nothing.
            if (length <= buffer.length - bufferPos) {
                System.arraycopy(b, offset, buffer, bufferPos, length);
                bufferPos += length;
            } else {
                // We'll need a new buffer.
                // Fill the rest of the current buffer:
                final int copySize = buffer.length - bufferPos;
                System.arraycopy(b, offset, buffer, bufferPos, copySize);
                offset += copySize;
                // length now counts only the bytes that did not fit. Passing it to flushBuffer
                // makes the new buffer big enough for the copy below.
                length -= copySize;

                // And flush that buffer. We're done with it.
                flushBuffer(length);

                // And copy the remainder into the new (empty) buffer.
                System.arraycopy(b, offset, buffer, 0, length);
                bufferPos = length;
            }
        }
    }

    /**
     * Flushes internal buffer to the record of flushed buffers. The internal buffer
     * is assumed to be filled.
     *
     * @param minimumSize the minimum size of the new internal buffer.
     */
    public final void flushBuffer(int minimumSize) {
        // The whole array is recorded, so it must be full. Both callers only flush when bufferPos
        // equals the length. A fresh array then replaces it, so the recorded bytes are never
        // written again.
        flushedBuffers.add(new LiteralByteString(buffer));
        // The next buffer is half of all flushed bytes, but at least chunkSize and minimumSize.
        // With minimum 1, flushes give 128 (64 raised), 128, then 192 for 384 flushed.
        flushedBytes += buffer.length;
        // We want to increase our total capacity by 50%, but we also need to
        // ensure that it's big enough for at least the requested minimum.
        buffer = new byte[Math.max(chunkSize, Math.max(minimumSize, flushedBytes >>> 1))];
        bufferPos = 0;
    }

    /**
     * Creates a newly allocated {@link ByteString}. Its size is the current size of this output
     * stream and the output contents are copied into it.
     *
     * @return the current contents of this output stream, as a byte string.
     */
    public final synchronized ByteString toByteString() {
        // A partly used buffer is copied, so later writes from position 0 cannot change the
        // result.
        if (bufferPos < buffer.length) {
            if (bufferPos > 0) {
                final byte[] bufferCopy = new byte[bufferPos];
                System.arraycopy(
                        /* src= */ buffer, /* srcPos= */ 0, /* dest= */ bufferCopy, /* destPos= */ 0, bufferCopy.length);
                final LiteralByteString bufferString = new LiteralByteString(bufferCopy);
                flushedBuffers.add(bufferString);
            }
        } else {
            // Buffer is completely full.  Optimize by flushing rather than copying.
            flushedBuffers.add(new LiteralByteString(buffer));
            // The next write sees 0 == 0 and flushes this empty array before it allocates a real
            // buffer.
            buffer = EMPTY_BYTES;
        }
        // The leftover bytes count as flushed before bufferPos resets, so toString still reports
        // the total size.
        flushedBytes += bufferPos;
        bufferPos = 0;

        // Every piece recorded so far is concatenated, so each call returns all bytes written
        // since construction.
        return ByteString.concatenate(flushedBuffers);
    }

    /**
     * Constructs a nicely-formatted string for this output stream.
     */
    @Override
    public final String toString() {
        // The identity hash needs no lock; only the size is read under it.
        final String hash = Integer.toHexString(System.identityHashCode(this));
        int size;
        synchronized (this) {
            size = flushedBytes + bufferPos;
        }
        return String.format(
                "<ByteString.Output@%s size=%d>",
                hash,
                size);
    }
}
