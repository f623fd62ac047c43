package garteto.ads;

import garteto.util.Preconditions;

public final class AppOpenAdTypeFactory implements Provider {
    @Override
    public final Object get() {
        // Always supplies AdUnit.Type.APP_OPEN, the same enum constant on every call.
        AdUnit.Type type = AdUnit.Type.APP_OPEN;
        Preconditions.checkNotNull(type);
        return type;
    }
}
