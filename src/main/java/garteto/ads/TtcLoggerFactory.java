package garteto.ads;

import garteto.util.AdUtils;

public final class TtcLoggerFactory implements ValueFactory {
    @Override
    public final Object get() {
        // A new pair is built on every get call; nothing is cached.
        CandidatePair pair = new CandidatePair("ttc", CacheEvent.SIGNALS, CacheEvent.RENDERER);
        AdUtils.checkNotNull(pair);
        return (CandidatePair) pair;
    }
}
