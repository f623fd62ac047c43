package garteto.measurement;

import android.os.Bundle;

/**
 * The client's start parameters handed to the measurement service's initialize (InitializeTask):
 * SDK version, dynamite module version, whether the remote module is older, the client's log tag,
 * a custom app id and origin (both or neither), the start bundle and the context description.
 */
public final class ConfigFlagValue {
    public final long sdkVersion;
    public final long ttl;
    public final boolean dataCollectionEnabled;
    public final String buildId;
    public final String version;
    public final String name;
    public final Bundle extras;
    public final String token;

    public ConfigFlagValue(long sdkVersion, long ttl, boolean dataCollectionEnabled, String buildId, String version, String name, Bundle extras, String token) {
        this.sdkVersion = sdkVersion;
        this.ttl = ttl;
        this.dataCollectionEnabled = dataCollectionEnabled;
        this.buildId = buildId;
        this.version = version;
        this.name = name;
        this.extras = extras;
        this.token = token;
    }
}
