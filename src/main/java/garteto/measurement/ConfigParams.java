/*
 * Plain immutable holder: the eight values are set once in the constructor and exposed as final
 * fields, with no checks, so null strings or extras pass through as given.
 */
package garteto.measurement;

import android.os.Bundle;

/**
 * The measurement service's initialization parameters, as ConfigCreator reads them from a parcel.
 */
public final class ConfigParams {
    public final long appIdHash;
    public final long timeoutMillis;
    public final boolean verboseMode;
    public final String sgtmServer;
    public final String clientId;
    public final String installDate;
    public final Bundle extras;
    public final String appId;

    /**
     * Arguments are positional and several are Strings, so swapping clientId and installDate would
     * still compile.
     */
    public ConfigParams(long appIdHash, long timeoutMillis, boolean verboseMode, String sgtmServer, String clientId,
            String installDate, Bundle extras, String appId) {
        this.appIdHash = appIdHash;
        this.timeoutMillis = timeoutMillis;
        this.verboseMode = verboseMode;
        this.sgtmServer = sgtmServer;
        this.clientId = clientId;
        this.installDate = installDate;
        this.extras = extras;
        this.appId = appId;
    }
}
