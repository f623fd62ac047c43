package garteto.ads;

/** Puts the cache settings a request was loaded from cache with into the request log message. */
public final class ListenerAdapter3 implements AuxConsumer {
    public final StorageConfig config;

    public ListenerAdapter3(StorageConfig storageConfig) {
        this.config = storageConfig;
    }

    @Override
    public final void accept(AdRequestProto.Builder builder) {
        builder.setPrivacySettings(this.config);
    }
}
