/*
 * Sends consent settings to the connection's measurement service and then disconnects. When no
 * service is set, or the remote call throws RemoteException, it only logs an error and the
 * settings are not sent.
 */
package garteto.measurement2;

import android.os.RemoteException;
import garteto.advertisingid.ParcelHelper;

public final class ConsentSettingsTask implements Runnable {
  public final MeasurementConnection owner;
  public final ConditionalProperty settings;

  @Override
  public final void run() {
    MeasurementConnection owner = this.owner;
    IMeasurementService service = owner.service;
    // With no service there is nothing to call, so the task logs and returns without retrying.
    if (service == null) {
      owner.app.getLogger().errorLogger.logMessage("Failed to send consent settings to service");
      return;
    }
    try {
      ParcelHelper.validateNotNull(settings);
      service.endSession(settings);
      // Disconnect runs only after a successful send; a RemoteException skips it.
      owner.disconnect();
    } catch (RemoteException e) {
      owner.app.getLogger().errorLogger.logWithArg("Failed to send consent settings to the service",
          e);
    }
  }

  public ConsentSettingsTask(MeasurementConnection owner, ConditionalProperty settings) {
    this.owner = owner;
    this.settings = settings;
  }
}
