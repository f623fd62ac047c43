/*
 * Registers boolean flags for the measurement package when the class loads. It reports whether the
 * delete-feature flag, which defaults to true, is currently enabled.
 */
package garteto.measurement;

public final class AndroidIdFlag implements AndroidIdFlags {
    public static final FlagValue<Boolean> DELETE_FEATURE;

    static {
        UriFlags flagFactory = new UriFlags(FlagFactory.forPackage("com.google.android.gms.measurement"));
        DELETE_FEATURE = flagFactory.newBooleanFlag("measurement.androidId.delete_feature", true);
        flagFactory.newBooleanFlag("measurement.log_androidId_enabled", false);
    }

    @Override
    public final boolean isDeleteFeatureEnabled() {
        return DELETE_FEATURE.getValue().booleanValue();
    }
}
