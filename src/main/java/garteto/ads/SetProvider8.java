package garteto.ads;

import java.util.Set;

import garteto.listener.PackageCallback;
import garteto.common.SdkUtils;

public final class SetProvider8 implements Provider
{
    public final CallbackRegistry holder;

    public SetProvider8(final CallbackRegistry holder) {
        this.holder = holder;
    }

    /**
     * Returns the registry's own set, not a copy; checkNotNull rejects a missing set.
     */
    @Override
    public final Object get() {
        final Set<ExecutorHolder<PackageCallback>> packageCallbacks = this.holder.packageCallbacks;
        SdkUtils.checkNotNull(packageCallbacks);
        return packageCallbacks;
    }
}
