/*
 * Settable future whose public complete method sets its value; the constructor argument is
 * ignored.
 */
package garteto.webview;

import garteto.ads.ConstructorMarker;
import garteto.ads.SettableListenableFuture;

public final class ResponseFuture<T> extends SettableListenableFuture<T> {
    public ResponseFuture(ConstructorMarker tag) {
    }

    public final void complete(T t) {
        super.setValue(t);
    }
}
