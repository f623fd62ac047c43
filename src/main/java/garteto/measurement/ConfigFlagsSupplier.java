/*
 * Shared supplier of one InternalLimitsFlag created when the field is initialized. get returns it
 * cast to ConfigFlags.
 */
package garteto.measurement;

import garteto.util.Preconditions;

public final class ConfigFlagsSupplier
  implements ValueSupplier
{
  public static final ConfigFlagsSupplier INSTANCE = new ConfigFlagsSupplier();
  public final ValueSupplier<ConfigFlags> supplier = Preconditions.memoize(new ConstantSupplier<>(new InternalLimitsFlag()));
  
  @Override
  public final Object get()
  {
    return (ConfigFlags)supplier.get();
  }
}
