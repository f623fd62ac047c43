/*
 * Requests user properties for an app and origin through the service held by a ServiceHolder,
 * passing the includeInternal flag and the ScreenListener callback along. execute reads the
 * holder's service at run time and passes it to Checks.checkNotNull before the remote call;
 * onFinally hands null to the same callback.
 */
package garteto.measurement;

import android.os.RemoteException;
import garteto.common.Checks;

public final class UserPropertiesCall extends GuardedTask {
    public final ServiceHolder client;
    public final ScreenListener callback;
    public final String appId;
    public final String origin;
    public final boolean includeInternal;

    public UserPropertiesCall(ServiceHolder serviceHolder, String appId, String origin, boolean includeInternal, ScreenListener callback) {
        super(serviceHolder, true);
        this.client = serviceHolder;
        this.callback = callback;
        this.appId = appId;
        this.origin = origin;
        this.includeInternal = includeInternal;
    }

    @Override
    public final void execute() throws RemoteException {
        ActivityListener listener = this.client.service;
        Checks.checkNotNull(listener);
        listener.getUserProperties(this.appId, this.origin, this.includeInternal, this.callback);
    }

    @Override
    public final void onFinally() {
        this.callback.onEvent(null);
    }
}
