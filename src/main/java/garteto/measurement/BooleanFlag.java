/*
 * Typed flag that turns the raw stored value into a Boolean using the regexes held by
 * GservicesFlags.
 */
package garteto.measurement;

/** A boolean Phenotype flag: "1", "true", "on"... read as true, "0", "false", "off"... as false. */
public final class BooleanFlag extends FlagValue<Boolean> {
    public BooleanFlag(UriFlags flagFactory, String name, Boolean defaultValue) {
        super(flagFactory, name, defaultValue);
    }

    @Override
    public final Boolean parseValue(Object obj) {
        // A stored Boolean passes through unchanged; only strings are matched against the
        // patterns.
        if (obj instanceof Boolean) {
            return (Boolean) obj;
        }
        if (obj instanceof String) {
            String value = (String) obj;
            if (GservicesFlags.TRUE_PATTERN.matcher(value).matches()) {
                return Boolean.TRUE;
            }
            if (GservicesFlags.FALSE_PATTERN.matcher(value).matches()) {
                return Boolean.FALSE;
            }
        }
        // Anything else, including null or a string that matches neither pattern, is logged and
        // returns null.
        android.util.Log.e("PhenotypeFlag", "Invalid boolean value for " + getFlagName() + ": " + obj);
        return null;
    }
}
