package garteto.ads;

import java.io.IOException;

/**
 * Reads variable length integers whose byte count is given by the leading bits of the first byte.
 */
public final class EbmlVarIntReader {
    public final ParsableByteArray buffer = new ParsableByteArray(8);

    /**
     * Total number of bytes consumed by the integers read so far.
     */
    public int bytesConsumed;

    /**
     * Reads the next variable length integer.
     *
     * @param reader The reader from which to read the integer.
     * @return the value, or {@link Long#MIN_VALUE} if the first byte is zero.
     */
    public final long readVarInt(
            TagInterface reader) throws IOException, InterruptedException {
        StreamInput streamInput = (StreamInput) reader;
        streamInput.peekFully(buffer.data, 0, 1);
        // Masked to 0..255 so the byte's sign bit does not spread.
        int firstByte = buffer.data[0] & 255;
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        } else {
            int varIntBytes = 1;
            int bit = 128;
            // The position of the leading 1 bit gives the byte count, e.g. a first byte of 0x40
            // means 2 bytes.
            while ((firstByte & bit) == 0) {
                bit >>= 1;
                varIntBytes = varIntBytes + 1;
            }
            int bytesCount = varIntBytes;
            // Strips the length marker: 0x41 then 0x02 becomes 0x01, and the value is (1 << 8) + 2
            // = 258.
            firstByte &= ~bit;
            streamInput.peekFully(buffer.data, 1, varIntBytes - 1);

            long extendedLength = firstByte;
            for (int i = 1; i < varIntBytes; i++) {
                extendedLength = (buffer.data[i] & 255) + (extendedLength << 8);
            }
            bytesConsumed += bytesCount;

            return (long) extendedLength;
        }
    }
}
