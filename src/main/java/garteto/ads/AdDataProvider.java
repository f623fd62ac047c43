/*
 * Builds an ad loader on each get call. It takes one instance from each of the five injected
 * providers and feeds them into a new component builder from the component source. It then builds
 * the component and returns the loader that the component provides. A new builder and a new
 * component are made on every call.
 */
package garteto.ads;

import garteto.util.Preconditions;

public final class AdDataProvider implements Provider {

    public final Provider2<ComponentSource> builderProvider;
    public final Provider2<MediaPlayer2> adRequestProvider;
    public final Provider2<CallbackRegistry> signalProvider;
    public final Provider2<AdListenerModule> listenerProvider;
    public final Provider2<ServiceConfig.Builder> settingsProvider;

    public AdDataProvider(Provider2<ComponentSource> builderProvider,
                          Provider2<ServiceConfig.Builder> settingsProvider,
                          Provider2<CallbackRegistry> signalProvider,
                          Provider2<AdListenerModule> listenerProvider,
                          Provider2<MediaPlayer2> adRequestProvider) {
        this.builderProvider = builderProvider;
        this.settingsProvider = settingsProvider;
        this.signalProvider = signalProvider;
        this.listenerProvider = listenerProvider;
        this.adRequestProvider = adRequestProvider;
    }

    @Override
    public final Object get() {
        ComponentSource source = builderProvider.get();
        ServiceConfig.Builder settings = settingsProvider.get();
        CallbackRegistry callbackRegistry = signalProvider.get();
        AdListenerModule listenerModule = listenerProvider.get();
        MediaPlayer2 adRequest = adRequestProvider.get();
        AdComponentBuilder builder = source.newComponentBuilder();
        builder.serviceConfig = settings.build();
        builder.setCallbackRegistry(callbackRegistry);
        builder.setListenerModule(listenerModule);
        builder.eventModule = new EventModule(null);
        builder.requestModule = new RequestModule(adRequest);
        builder.extrasModule = new ExtrasModule(null);
        AdLoader adLoader = ((AdComponent) builder.build()).adLoaderProvider.get();
        // The loader is checked against null before it is handed back as a plain Object.
        Preconditions.checkNotNull(adLoader);
        return adLoader;
    }
}
