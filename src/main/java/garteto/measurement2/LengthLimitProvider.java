/*
 * Supplies AppConfig's lengthLimit as an Integer on each get; the long is narrowed by an int cast,
 * which keeps only its low 32 bits.
 */
package garteto.measurement2;

import garteto.measurement.AppConfig;

public final class LengthLimitProvider implements FlagProvider {
    public static final FlagProvider INSTANCE = new LengthLimitProvider();

    @Override
    public final Object get() {
        FlagValue<Long> flag = Flags.advertisingExpiry;
        return Integer.valueOf((int) AppConfig.instance.get().lengthLimit());
    }
}
