package garteto.measurement2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The engine's flags table. Each flag is listed in `all`, which FlagValue refreshes together.
 * No phenotype source is bound to these flags yet, so each answers its default.
 */
public final class Flags {
    public static final List<FlagValue<?>> all = Collections.synchronizedList(new ArrayList<FlagValue<?>>());

    /** How long a fetched advertising id is reused (ms). */
    public static final FlagValue<Long> advertisingExpiry = newFlag("measurement.ad_id_cache_time", 10000L);
    /** A batch holds records up to this many bytes (exclusive). */
    public static final FlagValue<Integer> maxBatchSize = newFlag("measurement.upload.max_batch_size", 65536);
    /** A batch holds at most this many records. */
    public static final FlagValue<Integer> maxEventCount = newFlag("measurement.upload.max_events_per_bundle", 1000);
    /** Idle time after which a new session starts (ms). */
    public static final FlagValue<Long> SESSION_TIMEOUT = newFlag("measurement.session_timeout", 1800000L);
    public static final FlagValue<Boolean> SCREEN_TRACKING = newFlag("measurement.screen_tracking_enabled", true);
    public static final FlagValue<Boolean> ACTIVITY_LIFECYCLE = newFlag("measurement.activity_lifecycle_enabled", true);
    /** While on, the app's default data-collection setting decides consent. */
    public static final FlagValue<Boolean> DATA_COLLECTION = newFlag("measurement.data_collection_default_enabled", true);
    public static final FlagValue<Boolean> CONFIG_CACHE = newFlag("measurement.config_cache_enabled", true);
    public static final FlagValue<Boolean> DISTINCT_TIMESTAMPS = newFlag("measurement.distinct_timestamps_enabled", false);
    public static final FlagValue<Boolean> RESET_PREFERENCE_ON_STOP = newFlag("measurement.reset_preference_on_stop", false);
    /** Test flags read back through performAction. */
    public static final FlagValue<String> flag = newFlag("measurement.test.string_flag", "---");
    public static final FlagValue<Long> synchronizedFlag = newFlag("measurement.test.long_flag", -1L);
    public static final FlagValue<Integer> fetchFlag = newFlag("measurement.test.int_flag", -2);
    public static final FlagValue<Double> importFlag = newFlag("measurement.test.double_flag", -3.0d);

    static <V> FlagValue<V> newFlag(String name, V defaultValue) {
        FlagValue<V> value = new FlagValue<>(name, defaultValue, defaultValue, null);
        all.add(value);
        return value;
    }
}
