package garteto.ads;

import java.util.HashMap;
import garteto.util.Preconditions;

public final class MapProvider implements Provider {
    @Override
    public final Object get() {
        // A fresh empty map on each call, so callers never share one.
        HashMap map = new HashMap<>();
        Preconditions.checkNotNull(map);
        return map;
    }
}
