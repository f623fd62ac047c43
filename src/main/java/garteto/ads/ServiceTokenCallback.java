package garteto.ads;

import android.os.RemoteException;

/**
 * A {@link Dispatcher.ServiceCallback} that passes its token to the {@link MeasurementService}.
 */
public final class ServiceTokenCallback implements Dispatcher.ServiceCallback {
  public final String token;

  public ServiceTokenCallback(String token) {
    this.token = token;
  }

  @Override
  public final void configure(MeasurementService service) throws RemoteException {
    service.beginAdUnitExposure(this.token);
  }
}
