/*
 * Serializes protocol buffer fields into a ProtoSink, casting it to CodedOutput for the low-level
 * writes. Each method first writes a varint tag built from the field number and wire type, then
 * the payload. Nested messages and groups are written by a Schema, which reaches this writer again
 * through the sink's writer field set in the constructor.
 */
package garteto.measurement;

import java.io.IOException;

// Tags are written as (fieldNumber << 3) | wireType.
public final class ProtoWriter {
    public final ProtoSink output;

    public ProtoWriter(ProtoSink output) {
        ProtoChecks.checkNotNull(output, "output");
        this.output = output;
        // This must be set before any nested write, since writeMessage and writeGroup hand the
        // sink's writer to the schema.
        output.writer = this; // Keep reference back to writer
    }

    public void writeInt32(int fieldNumber, int value) throws IOException {
        CodedOutput out = (CodedOutput) output; // cast to access low-level methods
        // Wire type 0 (varint) leaves the low three bits clear, so field 5 gets tag 40.
        out.writeVarint32(fieldNumber << 3);
        out.writeVarint32(value);
    }

    public void writeInt64(int fieldNumber, long value) throws IOException {
        CodedOutput out = (CodedOutput) output;
        out.writeVarint32(fieldNumber << 3);
        out.writeVarint64(value);
    }

    public void writeSInt32(int fieldNumber, int value) throws IOException {
        CodedOutput out = (CodedOutput) output;
        // ZigZag maps small magnitudes to small varints: 0 becomes 0, -1 becomes 1, 1 becomes 2
        // and -2 becomes 3.
        int encoded = (value << 1) ^ (value >> 31); // ZigZag encoding
        out.writeVarint32(fieldNumber << 3);
        out.writeVarint32(encoded);
    }

    public void writeSInt64(int fieldNumber, long value) throws IOException {
        CodedOutput out = (CodedOutput) output;
        long encoded = (value << 1) ^ (value >> 63); // ZigZag encoding
        out.writeVarint32(fieldNumber << 3);
        out.writeVarint64(encoded);
    }

    public void writeMessage(int fieldNumber, Object value, Schema schema) throws IOException {
        GeneratedMessageBase message = (GeneratedMessageBase) value;
        CodedOutput out = (CodedOutput) output;
        // Wire type 2 marks a length-delimited field, so field 3 gets tag 26.
        out.writeVarint32(fieldNumber << 3 | 2);

        // Length prefix, memoized on the message
        GeneratedMessageBase base = message;
        GeneratedMessageBase msg = base;
        int size = msg.memoizedSize;
        // A memoized size of -1 means it has not been computed yet; the schema computes it once
        // and stores it, so repeated writes reuse it.
        if (size == -1) {
            size = schema.computeSize(base);
            msg.memoizedSize = size;
        }
        // The length prefix must come before the body so readers know where the embedded message
        // ends.
        out.writeVarint32(size);

        // Now write the actual message data
        schema.writeTo(message, out.writer);
    }

    public void writeFixed32(int fieldNumber, int value) throws IOException {
        CodedOutput out = (CodedOutput) output;
        // Wire type 5 marks a fixed 4-byte value.
        out.writeVarint32(fieldNumber << 3 | 5);
        out.writeFixed32(value);
    }

    public void writeFixed64(int fieldNumber, long value) throws IOException {
        CodedOutput out = (CodedOutput) output;
        // Wire type 1 marks a fixed 8-byte value.
        out.writeVarint32(fieldNumber << 3 | 1);
        out.writeFixed64(value);
    }

    public void writeGroup(int fieldNumber, Object value, Schema schema) throws IOException {
        GeneratedMessageBase message = (GeneratedMessageBase) value;
        CodedOutput out = (CodedOutput) output;
        int tag = fieldNumber << 3;

        // Start group
        out.writeVarint32(tag | 3);

        // Write inner message content
        schema.writeTo(message, output.writer);

        // End group
        out.writeVarint32(tag | 4);
    }


    public void writeSFixed64(int fieldNumber, long value) throws IOException {
        CodedOutput out = (CodedOutput) output;
        out.writeVarint32(fieldNumber << 3 | 1);
        out.writeFixed64(value);
    }

    public void writeSFixed32(int fieldNumber, int value) throws IOException {
        CodedOutput out = (CodedOutput) output;
        out.writeVarint32(fieldNumber << 3 | 5);
        out.writeFixed32(value);
    }

    public void writeUInt64(int fieldNumber, long value) throws IOException {
        CodedOutput out = (CodedOutput) output;
        out.writeVarint32(fieldNumber << 3);
        out.writeVarint64(value);
    }

    public void writeFloat(int fieldNumber, float value) throws IOException {
        // Raw bits keep the exact float bit pattern, including NaN payloads, for the fixed 32-bit
        // write.
        int bits = Float.floatToRawIntBits(value);
        CodedOutput out = (CodedOutput) output;
        out.writeVarint32(fieldNumber << 3 | 5); // Float = 32 bits
        out.writeFixed32(bits);
    }

    public void writeBool(int fieldNumber, boolean value) throws IOException {
        CodedOutput out = (CodedOutput) output;
        out.writeVarint32(fieldNumber << 3);
        // A boolean is a one-byte varint, 1 or 0, written directly.
        out.writeRawByte(value ? (byte) 0x01 : (byte) 0x00);
    }

    public void writeDouble(int fieldNumber, double value) throws IOException {
        long bits = Double.doubleToRawLongBits(value);
        CodedOutput out = (CodedOutput) output;
        out.writeVarint32(fieldNumber << 3 | 1); // Double = 64 bits
        out.writeFixed64(bits);
    }
}
