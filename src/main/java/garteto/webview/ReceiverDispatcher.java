/*
 * Fans one system broadcast out to the receivers ScreenStateMonitor keeps in its map, choosing
 * those whose filter lists the broadcast's action.
 */
package garteto.webview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.Map;

public final class ReceiverDispatcher extends BroadcastReceiver {

  public final ScreenStateMonitor owner;

  public ReceiverDispatcher(ScreenStateMonitor screenStateMonitor) {
    super();
    this.owner = screenStateMonitor;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    ScreenStateMonitor monitor = this.owner;
    // Locks on the monitor, the same lock its synchronized methods use, so other threads cannot
    // change the map during the scan.
    synchronized(monitor) {
      ArrayList<BroadcastReceiver> matching = new ArrayList<>();
      for(Map.Entry<BroadcastReceiver, IntentFilter> entry : monitor.receivers.entrySet()) {
        if(entry.getValue().hasAction(intent.getAction())) {
          matching.add(entry.getKey());
        }
      }

      // Because the lock is reentrant, a receiver may register or unregister itself on this
      // thread; dispatching from the copied list keeps that from disturbing the map iteration.
      int size = matching.size();
      int index = 0;
      while(index < size) {
        BroadcastReceiver receiver = matching.get(index);
        index++;
        receiver.onReceive(context, intent);
      }
    }
  }
}
