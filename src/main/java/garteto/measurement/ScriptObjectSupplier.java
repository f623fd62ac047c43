/*
 * Singleton supplier that builds a ConstantSupplier over a new MeasurementFlags2 and wraps it with
 * Preconditions.memoize; get returns the wrapped result cast to BooleanSupplier.
 */
package garteto.measurement;

import garteto.util.Preconditions;

/** Memoized supplier of a {@link BooleanSupplier}. */
public final class ScriptObjectSupplier implements ValueSupplier
{
    public static final ScriptObjectSupplier INSTANCE = new ScriptObjectSupplier();
    public final ValueSupplier<BooleanSupplier> supplier;

    public ScriptObjectSupplier()
    {
    	MeasurementFlags2 flags = new MeasurementFlags2();
    	ConstantSupplier constantSupplier = new ConstantSupplier(flags);
        this.supplier = Preconditions.memoize(constantSupplier);
    }

	@Override
	public final Object get()
	{
		// The cast throws ClassCastException if the wrapped supplier yields anything other than a
		// BooleanSupplier.
		return (BooleanSupplier)this.supplier.get();
	}
}
