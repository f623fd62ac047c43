package garteto.ads;

import android.os.RemoteException;

import garteto.util.Preconditions;

/**
 * The app open ad's presentation callback as its web view holds it: hide() tells the app that the
 * app open ad closed.
 */
public final class AppOpenCloseNotifier {
    public final PresentationCallback callback;

    public AppOpenCloseNotifier(PresentationCallback callback) {
        this.callback = callback;
    }

    public final void hide() {
        try {
            this.callback.onAppOpenAdClosed();
        } catch (RemoteException e) {
            Preconditions.logWarning("Could not notify the app open ad closed.", e);
        }
    }
}
