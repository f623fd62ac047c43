package garteto.ads;

import android.os.IBinder;

/**
 * Calling side of a correlation id provider (ICorrelationIdProvider) in another process.
 */
public final class ListenableTaskAdapter2 extends RemoteProxy implements RemoteInterface {
    public ListenableTaskAdapter2(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.ICorrelationIdProvider");
    }
}
