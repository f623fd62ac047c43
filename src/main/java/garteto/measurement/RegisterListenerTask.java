package garteto.measurement;

import android.os.RemoteException;
import garteto.advertisingid.ParcelHelper;

public final class RegisterListenerTask extends GuardedTask
{
    public final ServiceHolder service;
    public final MeasurementEventListener listener;
    
    public RegisterListenerTask(final ServiceHolder service, final MeasurementEventListener listener) {
        super(service, true);
        this.service = service;
        this.listener = listener;
    }
    
    @Override
    public final void execute() throws RemoteException {
        final ActivityListener measurementService = this.service.measurementService;
        ParcelHelper.checkNotNull(measurementService);
        measurementService.registerOnMeasurementEventListener(this.listener);
    }
}
