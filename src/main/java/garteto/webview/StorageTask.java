/*
 * Writes a key into a ValueStore when run as a background task; the session manager resolves the
 * store's target from the signal at construction, not at run time.
 */
package garteto.webview;

import android.content.Context;

import garteto.ads.ValueStore;
import garteto.core.ServiceContainer;

public final class StorageTask extends BackgroundTask {

  public final ValueStore store;
  public final String key;

  public StorageTask(Context context, String signal, String key) {
    String resolved = ServiceContainer.instance.sessionManager.resolve(context, signal);

    this.store = new ValueStore(resolved);
    this.key = key;
  }

  @Override
  public final void run() {
    this.store.write(this.key);
  }
}
