/*
 * Holds one boolean flag, built in the static initializer, and reports its current value through
 * isEnabled.
 */
package garteto.measurement;

/** Flag for retrieving deeplinks. */
public final class DeeplinkFlag implements FlagCheck2
{
    public static final FlagValue<Boolean> deeplinkFromBowFlag;

    static 
    {
        // Built once when the class loads, with true passed as the default value.
        deeplinkFromBowFlag = new UriFlags(FlagFactory.forPackage("com.google.android.gms.measurement"))
            .newBooleanFlag("measurement.sdk.collection.retrieve_deeplink_from_bow_2", true);
    }

    @Override
    public final boolean isEnabled()
    {
        return deeplinkFromBowFlag.getValue().booleanValue();
    }

}
