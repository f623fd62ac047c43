/*
 * Runnable that builds a WebView to read its user agent while holding the owner's lock, then
 * stores the string on the owner. If that throws, AdWebHelper's default user agent is stored
 * instead. Either way it ends with notifyAll, which must run inside the synchronized block, and
 * wakes every thread waiting on the lock.
 */
package garteto.webview;

import android.content.Context;
import android.webkit.WebView;

public final class UserAgentLoader implements Runnable {
    public final Context context;
    public final AdWebHelper owner;

    public UserAgentLoader(AdWebHelper adWebHelper, Context context) {
        this.owner = adWebHelper;
        this.context = context;
    }

    @Override
    public final void run() {
        synchronized (this.owner.lock) {
            AdWebHelper adWebHelper = this.owner;
            Context context = this.context;
            String userAgent;
            try {
                userAgent = new WebView(context).getSettings().getUserAgentString();
            } catch (Throwable th) {
                userAgent = AdWebHelper.getDefaultUserAgent();
            }
            adWebHelper.userAgent = userAgent;
            this.owner.lock.notifyAll();
        }
    }
}
