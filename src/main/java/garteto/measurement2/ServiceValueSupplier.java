/*
 * Flag provider returning whatever the supplier inside ClientSupplierB.INSTANCE yields, read again
 * on each get call.
 */
package garteto.measurement2;

import garteto.measurement.ClientSupplierB;

public final class ServiceValueSupplier implements FlagProvider {
    public static final FlagProvider INSTANCE = new ServiceValueSupplier();

    @Override
    public final Object get() {
        FlagValue<Long> flag = Flags.advertisingExpiry;
        return ClientSupplierB.INSTANCE.supplier.get().get();
    }
}
