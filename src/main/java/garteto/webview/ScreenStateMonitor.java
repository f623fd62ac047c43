/*
 * Keeps one registration for the screen on, screen off and user-present broadcasts, and lets other
 * receivers sign up either through it or directly with Android. When the registry flag read in
 * register is on, receivers go into a weak map and ReceiverDispatcher delivers to them. Otherwise
 * each receiver is registered with its own context. register should run before the other calls,
 * because the flag stays false until then.
 */
package garteto.webview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.util.Map;
import java.util.WeakHashMap;

import javax.annotation.concurrent.GuardedBy;

import garteto.ads.AdFlags3;
import garteto.ads.Flags;
import garteto.ads.ServiceLocator;

public final class ScreenStateMonitor {

  public boolean useLegacyRegistry;
  public Context appContext;
  public boolean registered;
  @GuardedBy(value="this") public final Map<BroadcastReceiver, IntentFilter> receivers;
  @GuardedBy(value="this") public final BroadcastReceiver dispatcher;

  public ScreenStateMonitor() {
    super();
    this.registered = false;
    // Weak keys drop a receiver once nothing else references it.
    this.receivers = new WeakHashMap<>();
    this.dispatcher = new ReceiverDispatcher(this);
  }

  public final synchronized void register(Context context) {
    if(this.registered) {
      return;
    }

    // The application context is preferred, and the given context is used only when it has none.
    this.appContext = context.getApplicationContext();
    if(this.appContext == null) {
      this.appContext = context;
    }

    Flags.initialize(this.appContext);
    this.useLegacyRegistry = ServiceLocator.instance.handler.get(AdFlags3.RECEIVER_REGISTRY_ENABLED).booleanValue();
    IntentFilter filter = new IntentFilter();
    filter.addAction("android.intent.action.SCREEN_ON");
    filter.addAction("android.intent.action.SCREEN_OFF");
    filter.addAction("android.intent.action.USER_PRESENT");
    this.appContext.registerReceiver(this.dispatcher, filter);

    this.registered = true;
  }

  public final synchronized void registerReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter filter) {
    if(this.useLegacyRegistry) {
      // Only the three actions in the dispatcher's filter reach receivers in the map, so a filter
      // for any other action never fires here.
      this.receivers.put(broadcastReceiver, filter);
      return;
    }

    context.registerReceiver(broadcastReceiver, filter);
  }

  public final synchronized void unregister(Context context, BroadcastReceiver broadcastReceiver) {
    if(this.useLegacyRegistry) {
      // Must take the same path as registerReceiver, which holds as long as both calls run after
      // register.
      this.receivers.remove(broadcastReceiver);
      return;
    }

    context.unregisterReceiver(broadcastReceiver);
  }
}
