/*
 * Calls the network component's dispatch with a bundle callback and the analytics manager's
 * current session id.
 */
package garteto.measurement2;

import garteto.measurement.BundleCallback;

public final class ServiceCallbackTask implements Runnable {
  public final AppMeasurementDynamiteService service;
  public final BundleCallback callback;

  @Override
  public final void run() {
    // The session id is read when the task runs, not when it is created.
    service.analyticsManager.getNetworkComponent().dispatch(callback, this.service.analyticsManager.getSessionId());
  }

  public ServiceCallbackTask(AppMeasurementDynamiteService service,
      BundleCallback callback) {
    this.service = service;
    this.callback = callback;
  }
}
