/*
 * Registers a group of consent-related flags for the measurement package, each with its default,
 * and exposes one of them as a long. The static block creates every flag on one UriFlags instance
 * but keeps only the storage consent support version. getTimestamp reads that flag, whose default
 * is 203590.
 */
package garteto.measurement;

public final class ConsentFlags2 implements LongSource {
    public static final FlagValue<Long> storageConsentVersion;

    static {
        UriFlags flags = new UriFlags(FlagFactory.forPackage("com.google.android.gms.measurement"));
        flags.newBooleanFlag("measurement.client.consent_state_v1", true);
        flags.newBooleanFlag("measurement.client.3p_consent_state_v1", true);
        flags.newBooleanFlag("measurement.service.consent_state_v1_W36", true);
        flags.newLongFlag("measurement.id.service.consent_state_v1_W36", 0L);
        storageConsentVersion = flags.newLongFlag("measurement.service.storage_consent_support_version", 203590L);
    }

    @Override
    public final long getTimestamp() {
        return storageConsentVersion.getValue().longValue();
    }
}
