/*
 * Carries a name and a value and, when execute runs, logs them as health data through the
 * ActivityListener held by the owning ServiceHolder.
 */
package garteto.measurement;

import garteto.util.Preconditions;

import android.os.RemoteException;
import garteto.wrapper.ContextRef;

public final class HealthLogTask extends GuardedTask {
    public final ServiceHolder owner;
    public final String name;
    public final Object value;

    public HealthLogTask(ServiceHolder serviceHolder, String str, Object obj) {
        super(serviceHolder, false);
        this.owner = serviceHolder;
        this.name = str;
        this.value = obj;
    }

    @Override // garteto.measurement.GuardedTask
    public final void execute() throws RemoteException {
        ActivityListener activityListener = this.owner.service;
        // The service is read at execution time rather than at construction, so it only has to be
        // set by the time the task runs.
        Preconditions.checkNotNull(activityListener);
        ((ActivityListener) activityListener).logHealthData(5, this.name, new ContextRef<>(this.value), new ContextRef<>(null), new ContextRef<>(null));
    }
}
