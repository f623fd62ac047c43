package garteto.ads;

import org.json.JSONObject;

/** One stored ad response with its JSON, kept in AdCache.entries under the response body. */
public final class AdResponseEntry {
    public final CachedAdData data;
    public final JSONObject json;

    public AdResponseEntry(CachedAdData data, JSONObject json) {
        this.data = data;
        this.json = json;
    }
}
