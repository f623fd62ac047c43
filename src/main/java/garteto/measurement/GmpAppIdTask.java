/*
 * Asks the service held by a ServiceHolder for the GMP app ID and passes the listener to receive
 * the answer. The finally hook sends the listener a null event.
 */
package garteto.measurement;

import garteto.util.Preconditions;

import android.os.RemoteException;

public final class GmpAppIdTask extends GuardedTask {

    public final ServiceHolder serviceHolder;
    public final ScreenListener screenListener;

    public GmpAppIdTask(ServiceHolder serviceHolder, ScreenListener screenListener) {
        super(serviceHolder, true);
        this.serviceHolder = serviceHolder;
        this.screenListener = screenListener;
    }

    @Override
    public final void execute() throws RemoteException {
        // The service is read when execute runs, not at construction. If the holder's service is
        // null at that moment, checkNotNull fails before any call is made.
        ActivityListener service = serviceHolder.service;
        Preconditions.checkNotNull(service);
        service.getGmpAppId(screenListener);
    }

    @Override
    public final void onFinally() {
        screenListener.onEvent(null);
    }
}
