package garteto.measurement2;

import java.util.concurrent.Callable;

public final class ClientStubCallable implements Callable<byte[]> {
    public final MeasurementBinder owner;
    public final CallOrigin request;
    public final String tag;

    public ClientStubCallable(MeasurementBinder binder, CallOrigin callOrigin, String tag) {
        this.owner = binder;
        this.request = callOrigin;
        this.tag = tag;
    }

    @Override
    public final byte[] call() throws Exception {
        // prepare and the disabled check run first, so their failures surface instead of the
        // IllegalStateException.
        this.owner.host.prepare();
        DisabledCheck disabledCheck = this.owner.host.disabledCheck;
        AppContext.requireInitialized(disabledCheck);
        disabledCheck.check();
        // Always reached when the checks pass, so call never returns bytes.
        throw new IllegalStateException("Unexpected call on client side");
    }
}
