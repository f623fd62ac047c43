/*
 * Stores a new default data-collection flag on the app and logs the resulting state. It then
 * flushes the owner.
 */
package garteto.measurement2;

public final class DataCollectionStateTask implements Runnable {
  public final EventSink owner;
  public final boolean enabled;

  @Override
  public final void run() {
    // Both flags are read before the write so they can be compared with the values that follow it.
    boolean wasEnabled = owner.app.isMeasurementEnabled();
    boolean defaultEnabled = owner.app.isDefaultDataCollectionEnabled();
    owner.app.dataCollectionDefault = enabled;
    // When the requested value already matches the old default, only a verbose note is logged and
    // the task still goes on to flush.
    if (defaultEnabled == enabled) {
      owner.app.getLogger().verboseLogger
          .logWithArg("Default data collection state already set to", enabled);
    }
    if (owner.app.isMeasurementEnabled() == wasEnabled
        || owner.app.isMeasurementEnabled()
        != owner.app.isDefaultDataCollectionEnabled()) {
      owner.app.getLogger().warnLoggerOnce.logWithTwoArgs(
          "Default data collection is different than actual status", enabled, wasEnabled);
    }
    owner.flush();
  }

  public DataCollectionStateTask(EventSink component, boolean enabled) {
    this.owner = component;
    this.enabled = enabled;
  }
}
