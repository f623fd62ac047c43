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
                Context applicationContext = context.getApplicationContext();
                if (applicationContext != null) {
                    context = applicationContext;
                }
                this.storeModule = new StoreModule(context, extraInfo, ServiceLocator.instance.handler.get(AdFlags3.storeNameFlag));
            }
            return this.storeModule;
        }
    }
}
