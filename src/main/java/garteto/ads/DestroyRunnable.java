package garteto.ads;

import android.os.RemoteException;

import garteto.util.Preconditions;

public final class DestroyRunnable implements Runnable {
    public final RemoteAdHost target;

    public DestroyRunnable(RemoteAdHost target) {
        this.target = target;
    }

    @Override
    public final void run() {
        RemoteAdHost host = this.target;
        try {
            host.destroy();
        } catch (RemoteException e) {
            Preconditions.logWarning("#007 Could not call remote method.", e);
        }
    }
}
