package garteto.ads;

import java.io.IOException;

/**
 * Reads a message field by field (CodedInputStreamReader): getFieldNumber() moves to the next tag
 * and returns its field number, or Integer.MAX_VALUE at the end of the message or group.
 */
public final class TagReader {
    public final ProtoReaderBase input;
    public int tag;
    public int endGroupTag;

    public TagReader(ProtoReaderBase input) {
        this.input = BytesUtil.requireNonNullWithMessage(input, "input");
    }

    public final int getFieldNumber() throws IOException {
        this.tag = this.input.readTag();
        if (this.tag == 0 || this.tag == this.endGroupTag) {
            return Integer.MAX_VALUE;
        }
        return this.tag >>> 3;
    }

    /** Skips the current field; false at the end of input or of the enclosing group. */
    public final boolean skipField() throws IOException {
        if (this.input.isAtEnd() || this.tag == this.endGroupTag) {
            return false;
        }
        return this.input.skipField(this.tag);
    }

    public final void requireWireType(int wireType) throws IOException {
        if ((this.tag & 7) != wireType) {
            throw ProtocolErrors.invalidWireType();
        }
    }

    public final int readInt32() throws IOException {
        requireWireType(0);
        return this.input.readInt32();
    }

    public final long readInt64() throws IOException {
        requireWireType(0);
        return this.input.readInt64();
    }

    public final long readFixed64() throws IOException {
        requireWireType(1);
        return this.input.readFixed64();
    }

    public final int readFixed32() throws IOException {
        requireWireType(5);
        return this.input.readFixed32();
    }

    public final ByteString readBytes() throws IOException {
        requireWireType(2);
        return this.input.readBytes();
    }
}
