package garteto.ads;

import android.os.Bundle;
import android.os.RemoteException;

public final class BundleCallback implements ServiceClient.ServiceCallback
{
    public final Bundle bundle;
    
    public BundleCallback(final Bundle bundle) {
        this.bundle = bundle;
    }
    
    @Override
    public final void sendBundle(final MeasurementService measurementService) throws RemoteException {
        measurementService.setConditionalUserProperty(this.bundle);
    }
}
