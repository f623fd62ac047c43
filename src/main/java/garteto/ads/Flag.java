package garteto.ads;

/**
 * A typed ads SDK flag: its key, default value and where its value is read from. Created through
 * the of* factories, which register it like every Preference.
 */
public abstract class Flag<T> extends Preference<T> {
    public Flag(int source, String key, Object defaultValue, BooleanFlag unused) {
        super(source, key, defaultValue, unused);
    }

    public static Flag<Boolean> ofBoolean(String key, boolean defaultValue) {
        return new BooleanFlag(1, key, Boolean.valueOf(defaultValue));
    }

    public static Flag<Long> ofLong(String key, long defaultValue) {
        return new LongFlag(key, Long.valueOf(defaultValue));
    }

    public static Flag<Integer> ofInt(String key, int defaultValue) {
        return new IntFlag(key, Integer.valueOf(defaultValue));
    }

    public static Flag<String> ofString(String key, String defaultValue) {
        return new StringFlag(key, defaultValue);
    }
}
