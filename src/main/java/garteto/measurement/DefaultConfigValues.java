/*
 * Builds five typed test flags once, in a static block, in the measurement package's flag
 * namespace; each getter unwraps the current value of one of them. The defaults are the sentinels
 * -2, -1, -3.0, "---" and false.
 */
package garteto.measurement;

/**
 * The measurement test flags (measurement.test.*), read through ConfigValues.
 */
public final class DefaultConfigValues implements ConfigValues {
    public static final FlagValue<Boolean> booleanFlag;
    public static final FlagValue<Double> doubleFlag;
    public static final FlagValue<Long> intFlag;
    public static final FlagValue<Long> longFlag;
    public static final FlagValue<String> stringFlag;

    static {
        UriFlags flags = new UriFlags(FlagFactory.forPackage("com.google.android.gms.measurement"));
        booleanFlag = flags.newBooleanFlag("measurement.test.boolean_flag", false);
        // Built directly: DoubleFlag supplies the name and the parsing, and only the default of
        // -3.0 is set here.
        doubleFlag = new DoubleFlag(flags, Double.valueOf(-3.0d));
        intFlag = flags.newLongFlag("measurement.test.int_flag", -2L);
        longFlag = flags.newLongFlag("measurement.test.long_flag", -1L);
        // The anonymous parser casts the stored value to String, so a non-string value throws
        // ClassCastException.
        stringFlag = new FlagValue<String>(flags, "measurement.test.string_flag", "---") {
            @Override
            public String parseValue(Object v) {
                return (String) v;
            }
        };
    }

    @Override
    public final long getFirstLong() {
        // Each getter unboxes, so a null from getValue would throw NullPointerException.
        return intFlag.getValue().longValue();
    }

    @Override
    public final long getSecondLong() {
        return longFlag.getValue().longValue();
    }

    @Override
    public final String getStringValue() {
        return stringFlag.getValue();
    }

    @Override
    public final boolean getBooleanValue() {
        return booleanFlag.getValue().booleanValue();
    }

    @Override
    public final double getDoubleValue() {
        return doubleFlag.getValue().doubleValue();
    }
}
