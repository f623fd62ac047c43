/*
 * Sizes and writes protobuf varints and length-delimited fields on top of the raw varint,
 * fixed-width and single-byte writes that subclasses supply. The size helpers count 7-bit groups,
 * one byte per group. writeBytes builds a whole field from these parts in wire order: the tag,
 * then the length, then each byte through writeRawByte.
 */
package garteto.measurement;

import java.io.IOException;

/**
 * Where a message is serialized to (protobuf-lite CodedOutputStream): raw varints, fixed-width
 * values and bytes, plus the sizes they take. writer is the ProtoWriter wrapping this sink.
 */
public abstract class ProtoSink {
    public ProtoWriter writer;

    public static int computeUInt32SizeNoTag(int value) {
        // -128 masks every bit above the low seven, so 0..127 take one byte; 300 has bit 8 set but
        // nothing at bit 14 or above, so it takes two.
        if ((value & -128) == 0) {
            return 1;
        }
        if ((value & -16384) == 0) {
            return 2;
        }
        if ((-2097152 & value) == 0) {
            return 3;
        }
        // A negative int always has bit 31 set, so it reaches the 5-byte answer.
        return (value & -268435456) == 0 ? 4 : 5;
    }

    public static int computeUInt64SizeNoTag(long value) {
        if ((-128 & value) == 0) {
            return 1;
        }
        // The sign bit is bit 63, which falls in the tenth 7-bit group.
        if (value < 0) {
            return 10;
        }
        int size = 2;
        // The mask covers bits 35 and up; for 2^40 that gives size 6, then the shift leaves 2^12,
        // which passes both later masks, so the result is 6.
        if ((-34359738368L & value) != 0) {
            size = 6;
            value >>>= 28;
        }
        if ((-2097152 & value) != 0) {
            size += 2;
            value >>>= 14;
        }
        return (value & -16384) != 0 ? size + 1 : size;
    }

    public static int computeTagSize(int fieldNumber) {
        // The wire type sits in the low three bits, so it never changes the size; field 16 gives
        // 128, which takes two bytes.
        return computeUInt32SizeNoTag(fieldNumber << 3);
    }

    public abstract void writeVarint32(int value) throws IOException;

    public abstract void writeVarint64(long value) throws IOException;

    public abstract void writeFixed32(int value) throws IOException;

    public abstract void writeFixed64(long value) throws IOException;

    public abstract void writeRawByte(byte value) throws IOException;

    /** A length-delimited field (wire type 2) holding the bytes. */
    public final void writeBytes(int fieldNumber, ByteString value) throws IOException {
        writeVarint32(fieldNumber << 3 | 2);
        int size = value.size();
        writeVarint32(size);
        for (int i = 0; i < size; i++) {
            writeRawByte(value.byteAt(i));
        }
    }
}
