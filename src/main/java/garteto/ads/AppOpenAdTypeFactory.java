package garteto.ads;

import garteto.util.Preconditions;

public final class AppOpenAdTypeFactory implements Provider {
    @Override
    public final Object get() {
        // Always supplies CachePolicy.APP_OPEN, the same enum constant on every call.
        CachePolicy type = CachePolicy.APP_OPEN;
        Preconditions.checkNotNull(type);
        return type;
    }
}
