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
    SERVER_TRANSACTION,
    NOTIFY_CACHE_HIT,
    RENDER_CONFIG_INIT,
    RENDER_CONFIG_WATERFALL,
    RENDERER,
    ADAPTER_LOAD_AD_SYN,
    ADAPTER_LOAD_AD_ACK,
    ADAPTER_WRAP_ADAPTER,
    CUSTOM_RENDER_SYN,
    CUSTOM_RENDER_ACK
}
