package garteto.measurement2;

public final class DataCollectionStateTask implements Runnable {
  public final EventSink owner;
  public final boolean enabled;

  @Override
  public final void run() {
    // Both states are sampled before the new default is stored, so the checks below compare the
    // old state against the new one.
    boolean wasEnabled = owner.component.isDataCollectionEnabled();
    boolean defaultEnabled = owner.component.isDefaultEnabled();
    owner.component.defaultDataCollectionEnabled = enabled;
    if (defaultEnabled == enabled) {
      owner.component.getLogger().verboseLogger
          .log("Default data collection state already set to", enabled);
    }
    if (owner.component.isDataCollectionEnabled() == wasEnabled
        || owner.component.isDataCollectionEnabled()
        != owner.component.isDefaultEnabled()) {
      owner.component.getLogger().warnLoggerOnce.logWithTwoArgs(
          "Default data collection is different than actual status", enabled, wasEnabled);
    }
    // This flushes whether or not the state changed.
    owner.flush();
  }

  public DataCollectionStateTask(EventSink component, boolean enabled) {
    this.owner = component;
    this.enabled = enabled;
  }
}
