/*
 * Exposes a flag provider whose isEnabled is fixed at true and whose isRequired reads a boolean
 * flag created once in the static initializer.
 */
package garteto.measurement;

public final class ConsentFlags implements FlagProvider {
    public static final FlagValue<Boolean> suppressIn1pFlag;

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final boolean isRequired() {
        return suppressIn1pFlag.getValue().booleanValue();
    }

    static {
        suppressIn1pFlag = new UriFlags(FlagFactory.forPackage("com.google.android.gms.measurement")).newBooleanFlag("measurement.client.consent.suppress_1p_in_ga4f_install", true);
    }
}
