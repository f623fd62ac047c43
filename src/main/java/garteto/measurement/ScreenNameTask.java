/*
 * Guarded task that asks the connected service for the current screen name and delivers the answer
 * to the listener. onFinally sends the listener null.
 */
package garteto.measurement;

import android.os.RemoteException;

import garteto.common.Checks;

public final class ScreenNameTask extends GuardedTask {
    public final ServiceHolder client;
    public final ScreenListener listener;

    public ScreenNameTask(ServiceHolder client, ScreenListener listener) {
        super(client, true);
        this.client = client;
        this.listener = listener;
    }

    @Override
    public final void execute() throws RemoteException {
        ActivityListener service = this.client.service;
        // Stops the call when the holder's service field is null.
        Checks.checkNotNull(service);
        service.getCurrentScreenName(this.listener);
    }

    @Override
    public final void onFinally() {
        this.listener.onEvent(null);
    }
}
