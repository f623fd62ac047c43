/*
 * Backs PixieFlags: isPixieEesEnabled reads the measurement package's module.pixie.ees boolean
 * flag, default false, on each call, while isEnabled always returns true.
 */
package garteto.measurement;

public final class PixieFlagsImpl implements PixieFlags {
    public static final FlagValue<Boolean> pixieEesFlag = new UriFlags(FlagFactory.forPackage("com.google.android.gms.measurement")).newBooleanFlag("measurement.module.pixie.ees", false);

    @Override
    public final boolean isPixieEesEnabled() {
        return pixieEesFlag.getValue().booleanValue();
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
