package garteto.ads;

import java.io.Closeable;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/** Extremely simple channel-like interface around a ByteBuffer. */
public final class ByteBufferReader implements Closeable {
    public final ByteBuffer buffer;

    public ByteBufferReader(final ByteBuffer buffer) {
        // Use a duplicate so that we can change the position without changing
        // the position of the buffer passed in.
        this.buffer = buffer.duplicate();
    }

    public final ByteBuffer slice(final long position, final long size) throws IOException {
        // We need to temporarily set the position and limit to obtain the slice.
        final int originalPosition = this.buffer.position();
        ((Buffer) this.buffer).position((int) position);
        final ByteBuffer sliced = this.buffer.slice();
        ((Buffer) sliced).limit((int) size);
        ((Buffer) this.buffer).position(originalPosition);
        return sliced;
    }

    public final void seek(final long position) throws IOException {
        ((Buffer) this.buffer).position((int) position);
    }

    public final int read(final ByteBuffer destination) throws IOException {
        if (this.buffer.remaining() == 0 && destination.remaining() > 0) {
            return -1;
        }
        final int readBytes = Math.min(destination.remaining(), this.buffer.remaining());
        final byte[] bytes = new byte[readBytes];
        this.buffer.get(bytes);
        destination.put(bytes);
        return readBytes;
    }

    public final long position() throws IOException {
        return this.buffer.position();
    }

    @Override
    public final void close() throws IOException {
        // Do nothing.
    }
}
