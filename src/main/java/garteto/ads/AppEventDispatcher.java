/*
 * Receives ad lifecycle callbacks and forwards each one to whichever listeners its atomic
 * references currently hold. A RemoteException from a listener is logged, not rethrown. App events
 * come in through handlePackage: while queueing is on they wait in a bounded queue, otherwise they
 * go straight to the app event listener. flushPendingEvents delivers the waiting events and turns
 * queueing off. onResponse turns queueing off and discards waiting events, and onBindingChanged
 * turns queueing back on.
 */
package garteto.ads;

import android.annotation.TargetApi;
import android.os.RemoteException;
import android.util.Pair;

import java.util.Iterator;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import garteto.listener.PackageCallback;
import garteto.util.AdHelpers;
import garteto.util.Preconditions;

public final class AppEventDispatcher implements PackageCallback, Ad, Callback5, EventCallback3, Completable, AppEventFlushable, ResultListener, LifecycleListener, CompletionHook {
   public final Transformer2 eventLogger;
   public final BlockingQueue<Pair<String, String>> pendingEvents;
   /**
    * Starts true, so events that arrive before any flush or response are buffered rather than
    * delivered.
    */
   public final AtomicBoolean queueing = new AtomicBoolean(true);
   /**
    * Listener slots start empty; each direct call below reads its slot once and skips the call
    * when the slot is null.
    */
   public final AtomicReference<IAdListener> adListener = new AtomicReference<>();
   public final AtomicReference<IAppEventListener> appEventListener = new AtomicReference<>();
   public final AtomicReference<ResultCallback> videoListener = new AtomicReference<>();
   public final AtomicReference<IAdLoadCallback> fullScreenListener = new AtomicReference<>();
   public final AtomicReference<AdEventListener> nativeListener = new AtomicReference<>();

   public AppEventDispatcher(Transformer2 eventLogger) {
      // The queue capacity comes from the configured app event queue size.
      Flag<Integer> queueSizeFlag = AdFlags3.appEventQueueSize;
      // ArrayBlockingQueue rejects a capacity below 1 with IllegalArgumentException, so the flag
      // value must be positive.
      int capacity = ServiceLocator.instance.handler.get(queueSizeFlag).intValue();
      this.pendingEvents = new ArrayBlockingQueue<>(capacity);
      this.eventLogger = eventLogger;
   }

   @Override
   public final void onBindingChanged(AdRequestPair request) {
      this.queueing.set(true);
   }

   @Override
   public final void onResponse(AdResponseParcel response) {
      AdHelpers.notifyListener(this.adListener, new MessageConsumer(response));
      AdHelpers.notifyListener(this.adListener, new ResponseForwarder(response));
      IAdLoadCallback listener = this.fullScreenListener.get();
      if(listener != null) {
         try {
            listener.onResponse(response);
         } catch (RemoteException e) {
            Preconditions.logError("#007 Could not call remote method.", e);
         }
      }

      // Queueing stops only after the listeners are notified, and buffered events are then cleared
      // without ever being delivered.
      this.queueing.set(false);
      this.pendingEvents.clear();
   }

   @Override
   public final void onAdClicked() {
      AdHelpers.notifyListener(this.adListener, IAdListener::onAdImpression);
   }

   @Override
   public final void onFinish() {
      AdHelpers.notifyListener(this.adListener, IAdListener::onAdLeftApplication);
   }

   @Override
   public final synchronized void flushPendingEvents() {
      AdHelpers.notifyListener(this.adListener, IAdListener::onAdLoaded);
      IAdLoadCallback listener = this.fullScreenListener.get();
      if(listener != null) {
         try {
            listener.onComplete();
         } catch (RemoteException e) {
            Preconditions.logError("#007 Could not call remote method.", e);
         }
      }

      // The queue iterates oldest first, so buffered events reach the listener in arrival order.
      Iterator<Pair<String, String>> iterator = this.pendingEvents.iterator();

      while(iterator.hasNext()) {
         Pair<String, String> pair = iterator.next();
         AdHelpers.notifyListener(this.appEventListener, new PackageNameTask(pair.first, pair.second));
      }

      this.pendingEvents.clear();
      this.queueing.set(false);
   }

   @Override
   public final void complete() {
      AdHelpers.notifyListener(this.adListener, IAdListener::onAdClicked);
   }

   @Override
   @TargetApi(5)
   public final synchronized void handlePackage(String eventName, String eventData) {
      if(this.queueing.get()) {
         // offer returns false when the queue is at capacity. The new event is dropped, the older
         // ones are kept, and if a logger exists a "dae_action" record carrying the name and data
         // is sent.
         if(!this.pendingEvents.offer(new Pair(eventName, eventData))) {
            Preconditions.logWarning("The queue for app events is full, dropping the new event.");
            if(this.eventLogger != null) {
               Transformer2 logger = this.eventLogger;
               EventParams params = EventParams.create("dae_action");
               params.params.put("dae_name", eventName);
               params.params.put("dae_data", eventData);
               logger.send(params);
            }
         }
      } else {
         // Once queueing is off, each event is delivered immediately as its own task.
         AdHelpers.notifyListener(this.appEventListener, new PackageNameTask(eventName, eventData));
      }

   }

   @Override
   public final void onEvent(AdResponseParcel response) {
      AdEventListener listener = this.nativeListener.get();
      if(listener != null) {
         try {
            listener.onAdEvent(response);
         } catch (RemoteException e) {
            Preconditions.logError("#007 Could not call remote method.", e);
         }
      }

   }

   @Override
   public final void onStart() {
   }

   @Override
   public final void onStop() {
   }

   @Override
   public final void onRequestFailed(AdInfoParcel adInfoParcel) {
   }

   @Override
   public final void onEvent(AdServiceInterface reward, String first, String second) {
   }

   @Override
   public final void onResult(ResultData record) {
      ResultCallback callback = this.videoListener.get();
      if(callback != null) {
         try {
            callback.onResult(record);
         } catch (RemoteException e) {
            Preconditions.logError("#007 Could not call remote method.", e);
         }
      }

   }

   @Override
   public final void notifyBackground() {
      AdHelpers.notifyListener(this.adListener, IAdListener::onAdOpened);
      // The native listener is read separately for each of the two calls, so a listener swapped in
      // between receives only the second call.
      AdEventListener openedListener = this.nativeListener.get();
      if(openedListener != null) {
         try {
            openedListener.onAdOpened();
         } catch (RemoteException e) {
            Preconditions.logError("#007 Could not call remote method.", e);
         }
      }

      AdEventListener leftListener = this.nativeListener.get();
      if(leftListener != null) {
         try {
            leftListener.onAdLeftApplication();
         } catch (RemoteException e) {
            Preconditions.logError("#007 Could not call remote method.", e);
         }
      }

   }

   public final synchronized IAdListener getAdListener() {
      return this.adListener.get();
   }

   @Override
   public final void notifyForeground() {
      AdHelpers.notifyListener(this.adListener, IAdListener::onAdClosed);
      AdEventListener listener = this.nativeListener.get();
      if(listener != null) {
         try {
            listener.onAdImpression();
         } catch (RemoteException e) {
            Preconditions.logError("#007 Could not call remote method.", e);
         }
      }

   }
}
