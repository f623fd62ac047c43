package garteto.ads;

import android.os.RemoteException;

public final class PackageNameTask implements RemoteConsumer {
    public final String packageName;
    public final String sessionId;

    public PackageNameTask(String packageName, String sessionId) {
        this.packageName = packageName;
        this.sessionId = sessionId;
    }

    /**
     * Passes both stored values to a IAppEventListener. Any other target throws ClassCastException.
     */
    @Override
    public final void accept(Object x) throws RemoteException {
        ((IAppEventListener) x).onPair(this.packageName, this.sessionId);
    }
}
