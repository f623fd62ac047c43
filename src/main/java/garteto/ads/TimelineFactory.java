package garteto.ads;

import android.content.Context;
import android.os.RemoteException;

/**
 * One call into the ads SDK that can be answered three ways: by the ads module's client API
 * (fromService), by the ads module inside Play services (fromDynamite), or by the lightweight
 * local fallback (fromLocal). The client API does not ship with this app, so create tries Play
 * services first and falls back when that gives nothing.
 */
public abstract class TimelineFactory {
    public abstract Object fromService(IAdRemoteService service) throws RemoteException;

    public abstract Object fromDynamite() throws RemoteException;

    public abstract Object fromLocal();

    public final Object create(Context context, boolean forceLocal) {
        Object result = null;
        try {
            result = forceLocal ? null : fromDynamite();
        } catch (RemoteException e) {
            // A failed remote call counts as no answer.
        }
        return result == null ? fromLocal() : result;
    }
}
