/*
 * Supplies a flag by reading the shared AppConfig instance's volatile value and casting it to int.
 */
package garteto.measurement2;

import garteto.measurement.AppConfig;

public final class IntVolatileFlagSupplier implements FlagProvider {
  public static final FlagProvider INSTANCE = new IntVolatileFlagSupplier();

  @Override
  public final Object get() {
    return (int) AppConfig.INSTANCE.get().getVolatileValue();
  }
}
