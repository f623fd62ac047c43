package garteto.ads;

import android.os.RemoteException;

/**
 * Forwards the held AdEvent to onAdEvent of each IAdCallback. A RemoteException propagates to the
 * caller.
 */
public final class CallbackNotifier implements RemoteConsumer {
  public final AdEvent callback;

  public CallbackNotifier(AdEvent callback) {
    this.callback = callback;
  }

  @Override
  public final void accept(Object o) throws RemoteException {
    ((IAdCallback) o).onAdEvent(callback);
  }
}
