/*
 * Callback that forwards each string result to AdWebHelper.reportError as an error report. The
 * context and ad unit id sent with it are fixed at construction.
 */
package garteto.webview;

import android.content.Context;

import garteto.ads.StringCallback2;
import garteto.core.ServiceContainer;

public final class ErrorReporter implements StringCallback2 {
    public final String adUnitId;
    public final Context context;

    public ErrorReporter(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onResult(String value) {
        AdWebHelper adWebHelper = ServiceContainer.instance.sessionManager;
        AdWebHelper.reportError(this.context, this.adUnitId, value);
    }
}
