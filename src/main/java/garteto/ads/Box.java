package garteto.ads;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * One box of an MP4 file (mp4parser's Box): decode reads its content, the given number of bytes
 * after the header, and can fail with IOException; the parser and the parent are supplied by the
 * caller.
 */
public interface Box {
    void decode(ByteBufferReader upstream, ByteBuffer header, long contentSize, ListenerMarker parser) throws IOException;

    String getType();

    void setParent(Container parent);
}
