package garteto.ads;

import java.util.Collections;
import java.util.Set;

import garteto.util.AdUtils;

/**
 * Supplies an immutable empty set. The constructor argument is ignored.
 */
public final class EmptySetSupplier implements ValueProvider {
    public EmptySetSupplier(final CallbackRegistry callbackRegistry) {
    }
    
    @Override
    public final Object get() {
        final Set set = Collections.emptySet();
        AdUtils.validate(set);
        return set;
    }
}
