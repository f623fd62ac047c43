/*
 * Hands out the looper of one shared background HandlerThread. The first acquisition creates the
 * thread and a MainThreadHandler on it. Every call raises refCount by one while holding lock.
 */
package garteto.webview;

import garteto.util.Preconditions;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import garteto.ads.MainThreadHandler;
import garteto.advertisingid.ParcelHelper;

public final class LooperHolder {

  public HandlerThread handlerThread = null;
  public Handler handler = null;
  public int refCount = 0;
  public final Object lock = new Object();

  public final Looper acquireLooper() {
    synchronized (lock) {
      // When the count is zero and a thread already exists, that thread is reused and notifyAll
      // wakes any thread waiting on lock.
      if (refCount == 0) {
        if (handlerThread == null) {
          ParcelHelper.trace();

          handlerThread = new HandlerThread("LooperProvider");
          handlerThread.start();

          handler = new MainThreadHandler(handlerThread.getLooper());

          ParcelHelper.trace();
        } else {

          ParcelHelper.trace();

          lock.notifyAll();
        }
      } else {
        // A positive count means an earlier call already created the thread.
        Preconditions.checkNotNull(handlerThread, "Invalid state: mHandlerThread should already been initialized.");
      }
      refCount++;
      // HandlerThread.getLooper blocks until the started thread has prepared its looper.
      return handlerThread.getLooper();
    }
  }
}
