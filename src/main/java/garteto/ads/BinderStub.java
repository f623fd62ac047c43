package garteto.ads;

import garteto.measurement.RemoteStub;

/**
 * Base of the ads binder stubs: the same binder base the measurement stubs use.
 */
public abstract class BinderStub extends RemoteStub {
    public BinderStub(String descriptor) {
        super(descriptor);
    }
}
