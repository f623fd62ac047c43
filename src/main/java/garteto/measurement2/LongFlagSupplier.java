/*
 * Supplies the value of the shared FlagsSupplier instance as a flag, through the singleton
 * INSTANCE.
 */
package garteto.measurement2;

import garteto.measurement.FlagsSupplier;

public final class LongFlagSupplier implements FlagProvider {
  public static final FlagProvider INSTANCE = new LongFlagSupplier();

  @Override
  public final Object get() {
    return FlagsSupplier.INSTANCE.get().getValue();
  }
}
