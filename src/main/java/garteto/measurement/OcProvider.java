/*
 * Exposes one shared INSTANCE whose get returns the ConfigValues from a supplier built once, in
 * the constructor, around a DefaultConfigValues through Preconditions.memoize.
 */
package garteto.measurement;

import garteto.util.Preconditions;

public final class OcProvider implements ValueSupplier<ConfigValues>
{
    public static final OcProvider INSTANCE;
    public final ValueSupplier<ConfigValues> supplier;
    
    static {
        INSTANCE = new OcProvider();
    }
    
    public OcProvider() {
        this.supplier = Preconditions.memoize(new ConstantSupplier<ConfigValues>(new DefaultConfigValues()));
    }
    
    @Override
    public final ConfigValues get() {
        return this.supplier.get();
    }
}
