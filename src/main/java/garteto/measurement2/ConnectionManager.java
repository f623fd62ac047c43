/*
 * Binds a service through an Intent for a MeasurementConnection and turns the binder callbacks
 * into tasks on the connection's scheduler. The connecting flag, guarded by this object's lock,
 * stops a second bind from starting while one is pending. It is cleared when bindService refuses
 * or when the binder arrives null. A usable binder becomes an IMeasurementService, which is then
 * handed to ServiceConnectedTask; a disconnection is handed to ServiceDisconnectedTask.
 */
package garteto.measurement2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The binding to the app's own measurement service (used when Play services can't serve one).
 * Connection changes are handed to the worker thread as tasks.
 */
public final class ConnectionManager implements ServiceConnection {
    public final MeasurementConnection measurementConnection;
    /**
     * Set while a bind is pending; it is read and written under this object's lock here.
     */
    public volatile boolean connecting;

    public ConnectionManager(MeasurementConnection measurementConnection) {
        this.measurementConnection = measurementConnection;
    }

    /** Binds the service the intent names; false when the app has none to bind. */
    public final void bind(Intent intent) {
        this.measurementConnection.checkOnWorkerThread();
        Context context = this.measurementConnection.app.context;
        synchronized (this) {
            if (this.connecting) {
                this.measurementConnection.app.getLogger().verboseLogger.logMessage("Connection attempt already in progress");
                return;
            }
            this.measurementConnection.app.getLogger().verboseLogger.logMessage("Using local app measurement service");
            this.connecting = true;
            // With BIND_AUTO_CREATE the service is created if needed; a false return means no
            // binding exists, so the flag is cleared to let a later bind try again.
            if (!context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
                this.connecting = false;
                this.measurementConnection.app.getLogger().errorLogger.logMessage("Failed to bind to the local app measurement service");
            }
        }
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        IMeasurementService service = null;
        synchronized (this) {
            if (binder == null) {
                this.connecting = false;
                this.measurementConnection.app.getLogger().errorLogger.logMessage("Service connected with null binder");
                return;
            }
            IInterface local = binder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
            // queryLocalInterface returns the object itself when the service runs in this process;
            // otherwise a proxy wraps the binder for cross-process calls.
            service = local instanceof IMeasurementService ? (IMeasurementService) local : new MeasurementServiceProxy(binder);
            this.measurementConnection.app.getLogger().verboseLogger.logMessage("Bound to IMeasurementService interface");
        }
        // The task runs outside the lock, on the scheduler, so connection state is changed off the
        // binder callback thread.
        this.measurementConnection.app.getScheduler().execute(new ServiceConnectedTask(this, service));
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        this.measurementConnection.app.getLogger().infoLogger.logMessage("Service disconnected");
        this.measurementConnection.app.getScheduler().execute(new ServiceDisconnectedTask(this, name));
    }
}
