package garteto.ads;

import android.os.RemoteException;

import garteto.wrapper.ObjectWrapperImpl;

/**
 * Hands a runnable to a remote service, running it directly if the service declines it or the call
 * fails.
 */
public final class GuardedRunnable implements Runnable {
  public final Result connection;
  public final Runnable fallback;

  public GuardedRunnable(Result connection, Runnable fallback) {
    this.connection = connection;
    this.fallback = fallback;
  }

  @Override
  public final void run() {
    try {
      // The fallback runs here only when the service returns false or the call throws
      // RemoteException. Otherwise the service holds it.
      if (!connection.remoteService.shouldDelay(new ObjectWrapperImpl<>(fallback))) {
        fallback.run();
      }
    } catch (RemoteException e) {
      fallback.run();
    }
  }
}
