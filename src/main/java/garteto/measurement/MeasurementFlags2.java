package garteto.measurement;

/**
 * Registers three flags at class load. Only the redundant-engagement removal flag, which defaults
 * to false, is kept and read by getAsBoolean.
 */
public final class MeasurementFlags2 implements BooleanSupplier
{
    public static final FlagValue<Boolean> redundantEngagementFlag;
    
    static {
        final UriFlags uriFlags = new UriFlags(FlagFactory.forPackage("com.google.android.gms.measurement"));
        uriFlags.newBooleanFlag("measurement.collection.efficient_engagement_reporting_enabled_2", true);
        redundantEngagementFlag = uriFlags.newBooleanFlag("measurement.collection.redundant_engagement_removal_enabled", false);
        uriFlags.newLongFlag("measurement.id.collection.redundant_engagement_removal_enabled", 0L);
    }
    
    @Override
    public final boolean getAsBoolean() {
        return MeasurementFlags2.redundantEngagementFlag.getValue();
    }
}
