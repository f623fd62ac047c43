package garteto.ads;

import garteto.collection.IndexedMap;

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
  public final IndexedMap<String, RemoteCallback> remoteCallbacks = new IndexedMap<>();
  public final IndexedMap<String, AdLoadCallback2> loadCallbacks = new IndexedMap<>();
}
