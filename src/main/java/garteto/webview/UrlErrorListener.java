/*
 * Error callback that logs the failed URL with the error text, then completes the shared future
 * with null.
 */
package garteto.webview;

import garteto.ads.AdException;
import garteto.ads.CallbackConsumer;
import garteto.util.Preconditions;

public final class UrlErrorListener implements CallbackConsumer {
    public final ResponseFuture<String> future;
    public final String url;

    public UrlErrorListener(String url, ResponseFuture<String> future) {
        this.url = url;
        this.future = future;
    }

    @Override
    public final void accept(AdException volleyError) {
        String str = this.url;
        String valueOf = String.valueOf(volleyError.toString());
        // The capacity is 21 (the 20-character prefix plus the newline) plus the lengths of both
        // strings, enough for the whole message.
        Preconditions.logError(new StringBuilder((21 + String.valueOf(str).length()) + String.valueOf(valueOf).length()).append("Failed to load URL: ").append(str).append("\n").append(valueOf).toString());
        this.future.complete(null);
    }
}
