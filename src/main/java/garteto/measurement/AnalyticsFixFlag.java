/*
 * Exposes a boolean flag, defaulting to false, from the measurement package's flag store;
 * isEnabled unboxes its current value on each call.
 */
package garteto.measurement;

public final class AnalyticsFixFlag implements FlagCheck2 {
    public static final FlagValue<Boolean> FLAG = new UriFlags(FlagFactory.forPackage("com.google.android.gms.measurement")).newBooleanFlag("measurement.collection.service.update_with_analytics_fix", false);

    @Override
    public final boolean isEnabled() {
        return FLAG.getValue().booleanValue();
    }
}
