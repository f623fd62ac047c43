/*
 * Binder proxy that passes the binder and the string provider's interface descriptor to
 * RemoteProxy.
 */
package garteto.measurement;

import android.os.IBinder;

public final class StringProviderProxy extends RemoteProxy implements StringProvider {
    public StringProviderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.measurement.api.internal.IStringProvider");
    }
}
