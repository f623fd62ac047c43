package garteto.measurement;

import android.os.RemoteException;
import garteto.advertisingid.ParcelHelper;

public final class RegisterListenerTask extends GuardedTask
{
    public final ServiceHolder service;
    public final RemoteEventListener listener;
    
    public RegisterListenerTask(final ServiceHolder service, final RemoteEventListener listener) {
        super(service, true);
        this.service = service;
        this.listener = listener;
    }
    
    @Override
    public final void execute() throws RemoteException {
        final ActivityListener measurementService = this.service.service;
        ParcelHelper.checkNotNull(measurementService);
        measurementService.registerOnMeasurementEventListener(this.listener);
    }
}
