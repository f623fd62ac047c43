/*
 * Dispatcher callback that, once given a MeasurementService, registers a screen-change listener.
 * It passes the context wrapped in a ContextRef, the stored key and the context's package name.
 */
package garteto.ads;

import android.content.Context;
import android.os.RemoteException;

import garteto.wrapper.ContextRef;

public final class ContextPackageCallback implements Dispatcher.ServiceCallback {
    public final Context context;
    public final String key;

    public ContextPackageCallback(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    @Override // garteto.ads.Dispatcher.ServiceCallback
    public final void configure(MeasurementService service) throws RemoteException {
        Context context = this.context;
        service.registerScreenChangeListener(new ContextRef<>(context), this.key, context.getPackageName());
    }
}
