/*
 * Routes service binds and unbinds through one shared instance and can record bound connections in
 * a concurrent map. doBind reads the target package's application flags and returns false without
 * binding when the tested bit is set. Otherwise it binds, recording the connection first when
 * shouldTrack allows it. unbindService unbinds and drops a recorded connection, or unbinds
 * directly when the connection was never recorded. Both unbind paths swallow the two caught
 * exception types.
 */
package garteto.stats;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;

import java.io.Serializable;
import java.util.concurrent.ConcurrentHashMap;

import garteto.account.ServiceBindingOwner;
import garteto.wrapper.ContextHolder;
import garteto.supplier.SerializableValueHolder;
import garteto.supplier.ValueHolder;
import garteto.supplier.ValueSupplier;

public class ConnectionTracker {
    /**
     * Read on every shouldTrack call; the static initializer installs a wrapped FalseSupplier, so
     * tracking is off unless this field is reassigned.
     */
    public static ValueSupplier<Boolean> trackingEnabled;
    /**
     * Volatile so the double-checked locking in getInstance does not publish a partly built
     * instance.
     */
    public static volatile ConnectionTracker instance;
    public static final Object lock;
    /**
     * Maps each recorded connection to itself, which the two-argument remove in doBind relies on.
     */
    public ConcurrentHashMap<ServiceConnection, ServiceConnection> bindings = new ConcurrentHashMap<>();

    public static final boolean alwaysFalse() {
        return false;
    }

    static {
        ValueSupplier<Boolean> valueSupplier;
        lock = new Object();
        ValueSupplier<Boolean> supplier = FalseSupplier.INSTANCE;
        // wrap the supplier in a holder unless it already is one
        if ((supplier instanceof ValueHolder) || (supplier instanceof SerializableValueHolder)) {
            valueSupplier = supplier;
        } else if (!(supplier instanceof Serializable)) {
            valueSupplier = new ValueHolder<>(supplier);
        } else {
            valueSupplier = new SerializableValueHolder<>(supplier);
        }
        trackingEnabled = valueSupplier;
    }

    public static ConnectionTracker getInstance() {
        // The check outside the lock is the fast path, and the repeat inside stops two racing
        // threads from each creating an instance.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        return instance;
    }

    public static boolean shouldTrack(ServiceConnection serviceConnection) {
        // True only when the switch yields true and the connection is not a ServiceBindingOwner,
        // so owners always bind and unbind directly.
        return (!trackingEnabled.get().booleanValue() || (serviceConnection instanceof ServiceBindingOwner)) ? false : true;
    }

    public boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int i) {
        // The context's class name becomes the label passed to doBind.
        return doBind(context, context.getClass().getName(), intent, serviceConnection, i);
    }

    @SuppressLint({"UntrackedBindService"})
    public void unbindService(Context context, ServiceConnection serviceConnection) {
        // A trackable connection that is missing from the map falls through to the direct unbind
        // below.
        if (shouldTrack(serviceConnection) && this.bindings.containsKey(serviceConnection)) {
            try {
                try {
                    context.unbindService(this.bindings.get(serviceConnection));
                } catch (IllegalArgumentException | IllegalStateException unused) {
                }
            } finally {
                // The entry is removed even if unbinding throws, so a later call takes the direct
                // path.
                this.bindings.remove(serviceConnection);
            }
        } else {
            try {
                context.unbindService(serviceConnection);
            } catch (IllegalArgumentException | IllegalStateException unused2) {
            }
        }
    }

    public final boolean doBind(Context context, String str, Intent intent, ServiceConnection serviceConnection, int i) {
        ComponentName component = intent.getComponent();
        boolean z = false;
        boolean z2 = false;
        // Without an explicit component, the flag lookup is skipped and binding proceeds.
        if (component != null) {
            String packageName = component.getPackageName();
            // result is not used
            "com.google.android.gms".equals(packageName);
            try {
                // the target application is in the stopped state
                z2 = (ContextHolder.packageManager(context).context.getPackageManager()
                        .getApplicationInfo(packageName, 0).flags & 0x200000) != 0;
            } catch (PackageManager.NameNotFoundException e) {
                // An unknown package is handled as if the bit were clear, so binding is still
                // attempted.
                z2 = false;
            }
        }
        if (!z2) {
            if (shouldTrack(serviceConnection)) {
                ConcurrentHashMap<ServiceConnection, ServiceConnection> concurrentHashMap = this.bindings;
                // If the same connection is bound twice, the first mapping stays in place.
                ServiceConnection putIfAbsent = concurrentHashMap.putIfAbsent(serviceConnection, serviceConnection);
                if (!(putIfAbsent == null || serviceConnection == putIfAbsent)) {
                    String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", new Object[]{serviceConnection, str, intent.getAction()});
                }
                try {
                    z = context.bindService(intent, serviceConnection, i);
                    return z;
                } finally {
                    // This also runs when bindService throws, because z is still false then; the
                    // two-argument remove deletes only an entry that still maps to this
                    // connection.
                    if (!z) {
                        this.bindings.remove(serviceConnection, serviceConnection);
                    }
                }
            } else {
                z = context.bindService(intent, serviceConnection, i);
            }
        }
        return z;
    }
}
