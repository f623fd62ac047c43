/*
 * Adapts a ThrowingRunnable to Callable. call always returns null and lets any exception from the
 * runnable propagate.
 */
package garteto.ads;

import java.util.concurrent.Callable;

public final class RunnableCallable implements Callable {
    public final ThrowingRunnable runnable;

    public RunnableCallable(ThrowingRunnable throwingRunnable) {
        this.runnable = throwingRunnable;
    }

    @Override
    public final Object call() throws Exception {
        this.runnable.run();
        return null;
    }
}
