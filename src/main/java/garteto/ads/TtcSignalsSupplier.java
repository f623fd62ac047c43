package garteto.ads;

import garteto.util.AdUtils;

public final class TtcSignalsSupplier
implements InstanceProvider {
    @Override
    public final Object get() {
        // Each get() builds a new holder; nothing is cached between calls.
        SignalsHolder signalsHolder = new SignalsHolder("ttc", CacheEvent.SIGNALS, CacheEvent.RENDERER);
        AdUtils.checkNotNull(signalsHolder);
        return signalsHolder;
    }
}
