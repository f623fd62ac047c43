/*
 * Provider that builds a new ContextSettings on every get() from fresh values of its two
 * providers, so it caches nothing itself.
 */
package garteto.ads;

public final class ProviderPair implements Provider {
    public final Provider2<ContextHolder> contextProvider;
    public final Provider2<SettingsHolder> settingsProvider;

    public ProviderPair(Provider2<ContextHolder> provider, Provider2<SettingsHolder> provider2) {
        this.contextProvider = provider;
        this.settingsProvider = provider2;
    }

    @Override
    public final Object get() {
        return new ContextSettings(this.contextProvider.get(), this.settingsProvider.get());
    }
}
