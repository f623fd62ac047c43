package garteto.ads;

import garteto.util.Preconditions;

public final class AdapterSupplier implements Provider {
    @Override
    public final Object get() {
        AdListener listener = new AdListener();
        Preconditions.checkNotNull(listener);
        return listener;
    }
}
