package garteto.ads;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

/** A cached entry's stream; closing it also unbinds the lookup's cache-service connection. */
public final class CacheInputStream extends PushbackInputStream {
    public final CacheProvider owner;

    public CacheInputStream(CacheProvider owner, InputStream in) {
        super(in, 1);
        this.owner = owner;
    }

    @Override
    public final synchronized void close() throws IOException {
        CacheUtils.unbind(this.owner.serviceConnection);
        super.close();
    }
}
