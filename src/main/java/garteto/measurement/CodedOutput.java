/*
 * Writes protobuf wire encodings straight into a caller-owned array: the constructor fixes the
 * window, each write advances position, and checkNoSpaceLeft lets a caller that presized the
 * array, as AbstractMessage does, confirm it was filled exactly.
 */
package garteto.measurement;

import java.io.IOException;

/**
 * A ProtoSink writing into a byte array between offset and limit (CodedOutputStream's
 * ArrayEncoder); running past the limit throws OutOfSpaceException.
 */
public class CodedOutput extends ProtoSink {
    public final byte[] buffer;
    public final int limit;
    public int position;

    public CodedOutput(byte[] buffer, int offset, int length) {
        // The OR is negative if any operand is, catching a negative offset, a negative length or a
        // range past the end in one test; buffer length 10, offset 8, length 4 gives 10 - 12 = -2.
        if ((offset | length | (buffer.length - (offset + length))) < 0) {
            throw new IllegalArgumentException(String.format("Array range is invalid. Buffer.length=%d, offset=%d, length=%d", buffer.length, offset, length));
        }
        this.buffer = buffer;
        this.position = offset;
        this.limit = offset + length;
    }

    public final int spaceLeft() {
        return this.limit - this.position;
    }

    public final void checkNoSpaceLeft() {
        if (spaceLeft() != 0) {
            throw new IllegalStateException("Did not write as much data as expected.");
        }
    }

    @Override
    public final void writeRawByte(byte value) throws IOException {
        try {
            // The array's own bounds check detects running out, and the error is rewrapped with
            // position and limit.
            this.buffer[this.position++] = value;
        } catch (IndexOutOfBoundsException e) {
            throw new OutOfSpaceException(String.format("Pos: %d, limit: %d, len: %d", this.position, this.limit, 1), e);
        }
    }

    @Override
    public final void writeVarint32(int value) throws IOException {
        // Emits 7 bits per byte, low bits first, with the top bit set while more remain; 300
        // writes 0xAC then 0x02. A negative int takes five bytes.
        while ((value & -128) != 0) {
            writeRawByte((byte) ((value & 127) | 128));
            value >>>= 7;
        }
        writeRawByte((byte) value);
    }

    @Override
    public final void writeVarint64(long value) throws IOException {
        // Same scheme for 64 bits; a negative value takes ten bytes.
        while ((value & -128L) != 0) {
            writeRawByte((byte) (((int) value & 127) | 128));
            value >>>= 7;
        }
        writeRawByte((byte) value);
    }

    @Override
    public final void writeFixed32(int value) throws IOException {
        // Little-endian, lowest byte first.
        writeRawByte((byte) value);
        writeRawByte((byte) (value >> 8));
        writeRawByte((byte) (value >> 16));
        writeRawByte((byte) (value >> 24));
    }

    @Override
    public final void writeFixed64(long value) throws IOException {
        // Writing the low half first keeps the whole value little-endian.
        writeFixed32((int) value);
        writeFixed32((int) (value >> 32));
    }

    /** The array ran out of room for what was written. */
    public static class OutOfSpaceException extends IOException {
        public OutOfSpaceException(String message, Throwable cause) {
            super("CodedOutputStream was writing to a flat byte array and ran out of space.: " + message, cause);
        }
    }
}
