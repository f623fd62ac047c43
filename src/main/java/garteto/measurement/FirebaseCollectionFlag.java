/*
 * Exposes the global collection flag, registered for the measurement package with a default of
 * true; isEnabled reads its current value on each call.
 */
package garteto.measurement;

public final class FirebaseCollectionFlag implements BooleanFlag2 {
    public static final FlagValue<Boolean> FIREBASE_GLOBAL_COLLECTION_ENABLED = new UriFlags(FlagFactory.forPackage("com.google.android.gms.measurement")).newBooleanFlag("measurement.collection.firebase_global_collection_flag_enabled", true);

    @Override
    public final boolean isEnabled() {
        return FIREBASE_GLOBAL_COLLECTION_ENABLED.getValue().booleanValue();
    }
}
