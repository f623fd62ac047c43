package garteto.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Ad responses stored by CacheWriteTask, by response body. */
public final class AdCache {
    public final Map<String, AdResponseEntry> entries = new ConcurrentHashMap<>();
}
