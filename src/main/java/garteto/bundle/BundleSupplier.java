/*
 * Combines four suppliers: each call to get draws two Options, a Store and a Client from its
 * sources and wraps them in a new Bundle2.
 */
package garteto.bundle;

import garteto.options.Options;
import garteto.supplier.ValueSupplier;

/**
 * ValueSupplier is implemented raw, so get returns Object rather than a typed value.
 */
public final class BundleSupplier implements ValueSupplier {

    public final ValueSupplier<Options> primarySource;

    public final ValueSupplier<Options> secondarySource;

    public final ValueSupplier<Store> tertiarySource;

    public final ValueSupplier<Client> quaternarySource;

    public BundleSupplier(ValueSupplier<Options> primarySource, ValueSupplier<Options> secondarySource, ValueSupplier<Store> tertiarySource, ValueSupplier<Client> quartenarySource) {
        this.primarySource = primarySource;
        this.secondarySource = secondarySource;
        this.tertiarySource = tertiarySource;
        this.quaternarySource = quartenarySource;
    }

    /**
     * Each source is queried once per call, in field order, and nothing is cached.
     */
    @Override
    public Object get() {
        Options o1 = primarySource.get();
        Options o2 = secondarySource.get();

        Store s = tertiarySource.get();
        Client c = quaternarySource.get();

        return new Bundle2(o1, o2, s, c);
    }
}
