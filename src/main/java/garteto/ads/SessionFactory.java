package garteto.ads;

public final class SessionFactory implements Provider {
    public final TypedProvider<DatabaseHelper> sessionProvider;
    public final TypedProvider<AdLoaderOwner> clockProvider;
    public final TypedProvider<AdConfig> configProvider;
    public final TypedProvider<Store> storeProvider;

    public SessionFactory(TypedProvider<DatabaseHelper> sessionProvider, TypedProvider<AdLoaderOwner> clockProvider, TypedProvider<AdConfig> configProvider, TypedProvider<Store> storeProvider) {
        this.sessionProvider = sessionProvider;
        this.clockProvider = clockProvider;
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public final Object get() {
        DatabaseHelper databaseHelper = this.sessionProvider.get();
        AdLoaderOwner loaderOwner = this.clockProvider.get();
        AdConfig config = this.configProvider.get();
        Store store = this.storeProvider.get();
        return new MessageSender(databaseHelper, loaderOwner, config, store);
    }
}
