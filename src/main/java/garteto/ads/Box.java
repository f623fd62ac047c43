package garteto.ads;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * decode can fail with IOException. The listener and session are supplied by the caller.
 */
public interface Box {
    void decode(ByteBufferReader upstream, ByteBuffer buffer, long offset, ListenerMarker listener) throws IOException;

    String getInterfaceName();

    void setListener(Container session);
}
