package garteto.measurement2;

import garteto.advertisingid.ParcelHelper;
import garteto.util.Clock;

/**
 * Holds a non-null clock and a timeout in milliseconds. timeoutMillis starts at zero until it is
 * set.
 */
public final class ConfigHolder {

    public final Clock clock;
    public long timeoutMillis;

    public ConfigHolder(Clock clock) {
        ParcelHelper.checkNotNull(clock);
        this.clock = clock;
    }
}
