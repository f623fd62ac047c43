package garteto.ads;

public final class ProtoWriter implements BuilderConsumer {
    public final String key;

    @Override
    public final void accept(AdUnitMessage.Builder builder) {
        String adUnitId = this.key;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        AdUnitMessage.setAdUnitId(builder.instance, adUnitId);
    }

    public ProtoWriter(String adUnitId) {
        this.key = adUnitId;
    }
}
