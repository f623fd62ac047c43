/*
 * Base type for the binder side. Its asInterface returns the in-process implementation when one is
 * registered under the service descriptor, and otherwise wraps the binder in the proxy.
 */
package garteto.advertisingid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class AdvertisingIdServiceStub extends Binder implements AdvertisingIdInterface, IInterface {

    public static AdvertisingIdInterface asInterface(IBinder service) {
        IInterface localInterface = service.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        // For a remote binder queryLocalInterface gives null, which fails instanceof and takes the
        // proxy path.
        if (localInterface instanceof AdvertisingIdInterface) {
            return (AdvertisingIdInterface)localInterface;
        } else {
            return new AdvertisingIdServiceProxy(service);
        }
    }
}
