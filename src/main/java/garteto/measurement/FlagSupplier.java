/*
 * Singleton supplier of one DeeplinkFlag. At construction, a constant supplier around that flag is
 * wrapped by Preconditions.memoize, and get returns the supplied value cast to FlagCheck2.
 */
package garteto.measurement;

import garteto.util.Preconditions;

public final class FlagSupplier implements ValueSupplier {

  public static final FlagSupplier INSTANCE = new FlagSupplier();

  public final ValueSupplier<FlagCheck2> supplier;

  public FlagSupplier() {
    DeeplinkFlag deeplinkFlag = new DeeplinkFlag();

    ConstantSupplier flagProvider = new ConstantSupplier<>(deeplinkFlag);
    this.supplier = Preconditions.memoize(flagProvider);
  }

  @Override
  public final Object get() {
    return (FlagCheck2) supplier.get();
  }
}
