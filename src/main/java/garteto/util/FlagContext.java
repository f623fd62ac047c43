package garteto.util;

import garteto.measurement2.ThreadUtils;

/**
 * Set by the AnalyticsManager when the engine starts; until then the engine's flags
 * (garteto.measurement2.FlagValue) answer their defaults.
 */
public final class FlagContext {
    public static volatile ThreadUtils context;
}
