/*
 * Supplies a flag by reading the shared AppConfig instance's value and casting it to int.
 */
package garteto.measurement2;

import garteto.measurement.AppConfig;

public final class IntPrivateFlagSupplier implements FlagProvider {
  public static final FlagProvider INSTANCE = new IntPrivateFlagSupplier();

  @Override
  public final Object get() {
    return (int) AppConfig.INSTANCE.get().getValue();
  }
}
