/*
 * Task that asks the service held by its ServiceHolder to clear a conditional user property,
 * passing appId, origin and params through unchanged.
 */
package garteto.measurement;

import android.os.Bundle;
import android.os.RemoteException;
import garteto.common.Checks;

public final class ClearUserPropertyTask extends GuardedTask {
    public final ServiceHolder serviceHolder;
    public final String appId;
    public final String origin;
    public final Bundle params;

    public ClearUserPropertyTask(ServiceHolder serviceHolder, String appId, String origin, Bundle params) {
        super(serviceHolder, true);
        this.serviceHolder = serviceHolder;
        this.appId = appId;
        this.origin = origin;
        this.params = params;
    }

    @Override
    public final void execute() throws RemoteException {
        // The service is looked up at execution time and checked for null before the remote call,
        // which may throw RemoteException.
        ActivityListener service = this.serviceHolder.service;
        Checks.checkNotNull(service);
        ((ActivityListener) service).clearConditionalUserProperty(this.appId, this.origin, this.params);
    }
}
