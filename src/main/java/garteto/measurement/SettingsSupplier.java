/*
 * Supplies a shared AnalyticsFixFlag through a constant supplier wrapped by Preconditions.memoize,
 * and get delegates to that wrapped supplier.
 */
package garteto.measurement;

import garteto.util.Preconditions;

public final class SettingsSupplier implements ValueSupplier {

    public static final SettingsSupplier INSTANCE = new SettingsSupplier();

    public final ValueSupplier<FlagCheck2> supplier;

    public SettingsSupplier() {
        FlagCheck2 analyticsFlag = new AnalyticsFixFlag();
        supplier = Preconditions.memoize(new ConstantSupplier<>(analyticsFlag));
    }

    @Override
    public final Object get() {
        return supplier.get();
    }
}
