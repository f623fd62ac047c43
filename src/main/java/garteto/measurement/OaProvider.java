/*
 * Exposes one shared INSTANCE whose get returns, cast to LongSource, the value of a supplier built
 * once around a ConsentFlags2 through Preconditions.memoize.
 */
package garteto.measurement;

import garteto.util.Preconditions;

public final class OaProvider implements ValueSupplier
{
    public static final OaProvider INSTANCE;
    public final ValueSupplier<LongSource> supplier;
    
    static {
        INSTANCE = new OaProvider();
    }
    
    public OaProvider() {
        this.supplier = Preconditions.memoize(new ConstantSupplier<LongSource>(new ConsentFlags2()));
    }
    
    @Override
    public final Object get() {
        return (LongSource)this.supplier.get();
    }
}
