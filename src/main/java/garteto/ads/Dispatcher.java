package garteto.ads;

import android.content.Context;
import android.os.RemoteException;

/**
 * The ads SDK's link to app measurement (the Play-services measurement service). That service is
 * not on this machine, so the link is never enabled and calls through it give no value.
 */
public final class Dispatcher {
    public final Object lock = new Object();

    public final boolean isEnabled(Context context) {
        return false;
    }

    public static boolean isSupported(Context context) {
        return false;
    }

    // Calls the named app measurement method; with no measurement service there is no result.
    public final Object invoke(String method, Context context) {
        return null;
    }

    public final Object invoke(String method, Context context, ServiceCall call) {
        return null;
    }

    /** A call made on the measurement service once it is connected, giving its result. */
    public interface ServiceCall {
        Object call(MeasurementService service) throws RemoteException;
    }

    /** A call made on the measurement service once it is connected. */
    public interface ServiceCallback {
        void configure(MeasurementService service) throws RemoteException;
    }
}
