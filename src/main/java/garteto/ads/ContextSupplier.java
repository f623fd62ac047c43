package garteto.ads;

import android.content.Context;

import garteto.util.Preconditions;

public final class ContextSupplier
implements Provider {
    public final AdConfig2 contextProvider;

    public ContextSupplier(AdConfig2 adConfig2) {
        this.contextProvider = adConfig2;
    }

    /**
     * Reads the context from the config on each call and runs Preconditions.checkNotNull on it before
     * returning.
     */
    public static Context getContext(AdConfig2 adConfig2) {
        Context context = adConfig2.context;
        Preconditions.checkNotNull(context);
        return context;
    }

    @Override
    public final Object get() {
        return ContextSupplier.getContext(this.contextProvider);
    }
}
