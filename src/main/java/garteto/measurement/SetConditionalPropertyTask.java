/*
 * Guarded task that, when executed, takes the service from the ServiceHolder passed at
 * construction and sends it the stored Bundle with the task's inherited startTime.
 */
package garteto.measurement;

import garteto.util.Preconditions;

import android.os.Bundle;
import android.os.RemoteException;

public final class SetConditionalPropertyTask extends GuardedTask
{
    public final ServiceHolder client;
    public final Bundle extras;
    
    public SetConditionalPropertyTask(final ServiceHolder client, final Bundle extras) {
        super(client, true);
        this.client = client;
        this.extras = extras;
    }
    
    @Override
    public final void execute() throws RemoteException {
        final ActivityListener service = this.client.service;
        // Execution needs the holder's service to be set by then.
        Preconditions.checkNotNull(service);
        service.setConditionalUserProperty(this.extras, this.startTime);
    }
}
