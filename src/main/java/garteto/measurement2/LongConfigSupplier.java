/*
 * Supplies the second long from the shared OcProvider instance as a flag, through the singleton
 * INSTANCE.
 */
package garteto.measurement2;

import garteto.measurement.OcProvider;

public final class LongConfigSupplier implements FlagProvider {
  public static final FlagProvider INSTANCE = new LongConfigSupplier();

  @Override
  public final Object get() {
    return OcProvider.INSTANCE.get().getSecondLong();
  }
}
