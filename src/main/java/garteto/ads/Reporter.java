package garteto.ads;

import android.content.Context;

/**
 * One of the shared services held by garteto.core.ServiceContainer.
 */
public final class Reporter {
    public final Object lock = new Object();
    /** The JS engine holder, made on the first create and shared after. */
    public StoreModule storeModule;

    public final StoreModule create(Context context, ExtraInfo extraInfo) {
        synchronized (this.lock) {
            if (this.storeModule == null) {
                this.storeModule = StoreModuleProvider.create(context, extraInfo);
            }
            return this.storeModule;
        }
    }
}
