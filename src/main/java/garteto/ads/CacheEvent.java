package garteto.ads;

/** The stages of an ad load that the task pipeline names, times and logs. */
public enum CacheEvent {
    SIGNALS,
    GMS_SIGNALS,
    GENERATE_SIGNALS,
    REQUEST_PARCEL,
    BUILD_URL,
    HTTP,
    PRE_PROCESS,
    NOTIFY_CACHE_HIT,
    RENDER_CONFIG_INIT,
    RENDER_CONFIG_WATERFALL,
    RENDERER,
    CUSTOM_RENDER_SYN,
    CUSTOM_RENDER_ACK
}
