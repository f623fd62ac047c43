package garteto.ads;

import garteto.util.AdUtils;

public final class RunnableProvider
    implements InstanceFactory
{
    public final PendingCallback module;

    public RunnableProvider(PendingCallback pendingCallback)
    {
        module = pendingCallback;
    }

    /**
     * Reads onComplete at call time, so a later change to it is seen by the next call.
     */
    @Override
    public final Object get()
    {
        Runnable runnable = module.onComplete;
        AdUtils.checkNotNull(runnable);
        return runnable;
    }
}
