/*
 * Backs EuidFlags with two boolean flags registered on the measurement package's URI flag source
 * in the static block, both defaulting to false. Each getter reads the flag's current value on
 * every call.
 */
package garteto.measurement;

public final class EuidFlagsImpl implements EuidFlags {
    public static final FlagValue<Boolean> clientDevFlag;
    public static final FlagValue<Boolean> serviceFlag;

    static {
        UriFlags uriFlags = new UriFlags(FlagFactory.forPackage("com.google.android.gms.measurement"));
        clientDevFlag = uriFlags.newBooleanFlag("measurement.euid.client.dev", false);
        serviceFlag = uriFlags.newBooleanFlag("measurement.euid.service", false);
    }

    @Override
    public final boolean isClientDevEnabled() {
        return clientDevFlag.getValue().booleanValue();
    }

    @Override
    public final boolean isServiceEnabled() {
        return serviceFlag.getValue().booleanValue();
    }
}
