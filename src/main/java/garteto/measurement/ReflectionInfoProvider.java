/*
 * Supplies a ReflectionInfo built by a ReflectionInfoFactory through a Preconditions.memoize
 * wrapper, shared via INSTANCE.
 */
package garteto.measurement;

import garteto.util.Preconditions;

/**
 * Provides a memoized instance of the ReflectionInfo object.
 */
public final class ReflectionInfoProvider implements ValueSupplier {
  public static final ReflectionInfoProvider INSTANCE = new ReflectionInfoProvider();

  public final ValueSupplier<ReflectionInfo> provider;

  public ReflectionInfoProvider() {
    this.provider =
        Preconditions.memoize(
                new ConstantSupplier<ReflectionInfo>(new ReflectionInfoFactory()));
  }

  /**
   * The class implements raw ValueSupplier, so get returns Object and callers must cast the result
   * to ReflectionInfo.
   */
  @Override
  public final Object get() {
    return this.provider.get();
  }
}
