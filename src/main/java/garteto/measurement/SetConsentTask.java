/*
 * Guarded task that, when run, passes the stored consent Bundle and the task's startTime to the
 * connection's service through setConsent. The same ServiceHolder serves as both the task's owner
 * and the call target.
 */
package garteto.measurement;

import garteto.util.Preconditions;

import android.os.Bundle;
import android.os.RemoteException;

public final class SetConsentTask extends GuardedTask {
    public final ServiceHolder connection;
    public final Bundle consentSettings;

    public SetConsentTask(ServiceHolder connection, Bundle bundle) {
        super(connection, true);
        this.connection = connection;
        this.consentSettings = bundle;
    }

    @Override
    public final void execute() throws RemoteException {
        Preconditions.checkNotNull(this.connection.service);
        this.connection.service.setConsent(this.consentSettings, this.startTime);
    }
}
