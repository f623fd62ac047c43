package garteto.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * The HTTP sources a precache has opened whose headers are not read yet, and the largest
 * Content-Length read from them so far.
 */
public final class ConnectionManager {
    public final List<HttpStreamSource> items = new ArrayList<>();
    public long contentLength;
}
