/*
 * Shared supplier of one ClientFlagSource created when the field is initialized. initialize makes
 * one get and isEnabled call, then always returns true.
 */
package garteto.measurement;

import garteto.util.Preconditions;

public final class ClientFlagsSupplier
  implements ValueSupplier<FlagSource2>
{
  public static final ClientFlagsSupplier INSTANCE = new ClientFlagsSupplier();
  public final ValueSupplier<FlagSource2> supplier = Preconditions.memoize(new ConstantSupplier<>(new ClientFlagSource()));
  
  public static boolean initialize()
  {
    INSTANCE.get().isEnabled();
    return true;
  }
  
  @Override
  public final FlagSource2 get()
  {
    return supplier.get();
  }
}
