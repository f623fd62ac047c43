/*
 * Feeds byte ranges of one fixed ByteBuffer into several MessageDigest instances in a single call,
 * and reports the buffer's length as its size.
 */
package garteto.ads;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class ByteBufferDigestInput implements DigestInput {
    public final ByteBuffer buffer;

    public ByteBufferDigestInput(ByteBuffer buffer) {
        // Slicing fixes offset 0 at the caller's position at construction, so size and all offsets
        // cover only the bytes remaining then.
        this.buffer = buffer.slice();
    }

    @Override
    public final void update(MessageDigest[] digests, long offset, int count) throws IOException {
        ByteBuffer localBuffer;
        // Limit and position are changed and the slice taken under the buffer's lock, so
        // concurrent updates cannot mix ranges; limit is set first so position never exceeds it,
        // e.g. offset 10, count 4 gives limit 14, position 10, a 4-byte slice.
        synchronized (this.buffer) {
            int bufferStartPos = (int) offset;
            ((Buffer) this.buffer).limit(bufferStartPos + count);
            ((Buffer) this.buffer).position(bufferStartPos);
            localBuffer = this.buffer.slice();
        }
        for (MessageDigest digest : digests) {
            ((Buffer) localBuffer).position(0);
            digest.update(localBuffer);
        }
    }

    @Override
    public final long size() {
        return (long) this.buffer.capacity();
    }
}
