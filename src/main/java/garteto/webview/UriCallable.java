/*
 * Callable holding a Uri; call() hands it to the static AdWebHelper.processUri and returns that
 * result, so the work can run wherever the callable is executed.
 */
package garteto.webview;

import android.net.Uri;

import java.util.concurrent.Callable;

import garteto.core.ServiceContainer;

public final class UriCallable implements Callable {
    public final Uri uri;

    public UriCallable(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final Object call() {
        Uri uri = this.uri;
        AdWebHelper adWebHelper = ServiceContainer.instance.sessionManager;
        return AdWebHelper.processUri(uri);
    }
}
