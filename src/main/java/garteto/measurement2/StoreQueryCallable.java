package garteto.measurement2;

import java.util.concurrent.Callable;

public final class StoreQueryCallable implements Callable
{
    public final ServiceBinder service;
    public final String key;
    
    public StoreQueryCallable(final ServiceBinder service, final String key) {
        this.service = service;
        this.key = key;
    }
    
    @Override
    public final Object call() throws Exception {
        // The app context must be ready, and the store checked, before querying by key.
        this.service.appContext.ensureReady();
        final DataStore store = this.service.appContext.store;
        AppContext.checkComponent(store);
        return store.query(this.key);
    }
}
