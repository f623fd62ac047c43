package garteto.ads;

import androidx.collection.SimpleArrayMap;

/**
 * Mutable holder. The two maps start empty and are keyed by string, and the other fields start
 * null.
 */
public final class AdComponentRegistry
{
  public AppEventListenerStub2 appEventListener;
  public EventCallback4 eventCallback;
  public StatusCallback statusCallback;
  public EventRequest eventRequest;
  public ResultCallback8 resultCallback;
  public final SimpleArrayMap<String, AdLoaderListener> remoteCallbacks = new SimpleArrayMap<>();
  public final SimpleArrayMap<String, AdLoadCallback2> loadCallbacks = new SimpleArrayMap<>();
}
