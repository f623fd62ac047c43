package garteto.ads;

import java.io.IOException;

/** Sink that ByteString.writeTo hands its bytes to. */
public abstract class ByteOutput {
    /** Writes bytes the caller promises not to change afterwards. */
    public abstract void writeLazy(byte[] value, int offset, int length) throws IOException;
}
