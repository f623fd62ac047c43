/*
 * Callback that passes each AdException it receives straight into a settable future, so whoever
 * waits on that future sees the failure as its exception.
 */
package garteto.webview;

import garteto.ads.AdException;
import garteto.ads.CallbackConsumer;
import garteto.ads.SettableListenableFuture;

public final class ErrorForwarder implements CallbackConsumer {
    public final SettableListenableFuture delegate;

    public ErrorForwarder(SettableListenableFuture delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void accept(AdException volleyError) {
        this.delegate.setException(volleyError);
    }
}
