/*
 * Singleton whose get delegates to a memoized supplier wrapping one FirebaseCollectionFlag created
 * at construction.
 */
package garteto.measurement;

import garteto.util.Preconditions;

public final class SupplierHolder implements ValueSupplier {
    public static final SupplierHolder INSTANCE = new SupplierHolder();
    public final ValueSupplier<BooleanFlag2> delegate = Preconditions.memoize(new ConstantSupplier<>(new FirebaseCollectionFlag()));

    @Override
    public final Object get() {
        return this.delegate.get();
    }
}
