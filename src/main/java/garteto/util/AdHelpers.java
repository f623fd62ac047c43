package garteto.util;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

import garteto.ads.RemoteConsumer;

/** Calls a listener that is set in an AtomicReference, if one is set; a failing remote call is logged. */
public final class AdHelpers {
    public static <T> void notifyListener(AtomicReference<T> listenerRef, RemoteConsumer<T> action) {
        T listener = listenerRef.get();
        if (listener == null) {
            return;
        }
        try {
            action.accept(listener);
        } catch (RemoteException | NullPointerException e) {
            Preconditions.logWarning("#007 Could not call remote method.", e);
        }
    }
}
