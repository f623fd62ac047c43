package garteto.ads;

import android.content.Context;

public final class RequestFactory implements Provider {
    public final Provider2<Context> contextProvider;
    public final Provider2<PreferenceStore> storeProvider;

    public RequestFactory(Provider2<Context> contextProvider, Provider2<PreferenceStore> storeProvider) {
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
    }

    /**
     * Returns a new SharedPrefsRegistry built from the current context and preference store on
     * every call.
     */
    @Override
    public final Object get() {
        return new SharedPrefsRegistry((Context) this.contextProvider.get(), (PreferenceStore) this.storeProvider.get());
    }
}
