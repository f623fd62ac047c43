package garteto.ads;

import java.util.ArrayList;
import java.util.List;

/** The named steps a Request went through, with their times (ms), logged when it finishes. */
public final class RequestMarkers {
    public final List<String> markers = new ArrayList<>();

    public final synchronized void record(String name, long timestamp) {
        this.markers.add(name + " @" + timestamp);
    }

    public final synchronized void remove(String header) {
        CacheLog.debug("%s: %s", header, this.markers);
        this.markers.clear();
    }
}
