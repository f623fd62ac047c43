/*
 * Exposes a boolean flag from the measurement package's flag store: isEnabled is fixed at true,
 * and isActive reports the persist_last_modified flag, which defaults to true.
 */
package garteto.measurement;

public final class MeasurementConfigFlags implements FlagSource3 {
    public static final FlagValue<Boolean> persistLastModifiedFlag;

    static {
        UriFlags factory = new UriFlags(FlagFactory.forPackage("com.google.android.gms.measurement"));
        persistLastModifiedFlag = factory.newBooleanFlag("measurement.config.persist_last_modified", true);
        factory.newLongFlag("measurement.id.config.persist_last_modified", 0L);
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final boolean isActive() {
        return persistLastModifiedFlag.getValue().booleanValue();
    }
}
