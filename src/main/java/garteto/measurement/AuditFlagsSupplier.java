/*
 * Shared supplier of one ServiceClickIdentifierFlag. The flag is created when the field is
 * initialized, wrapped in a ConstantSupplier and passed through Preconditions.memoize, and get
 * returns it cast to AuditFlags.
 */
package garteto.measurement;

import garteto.util.Preconditions;

public final class AuditFlagsSupplier
  implements ValueSupplier
{
  public static final AuditFlagsSupplier INSTANCE = new AuditFlagsSupplier();
  public final ValueSupplier<AuditFlags> supplier = Preconditions.memoize(new ConstantSupplier<>(new ServiceClickIdentifierFlag()));
  
  @Override
  public final Object get()
  {
    return (AuditFlags)supplier.get();
  }
}
