/*
 * Lifecycle hook that forwards lifecycle calls to an ad web view, but only when the
 * AdFlags3.ENABLED preference is true at construction.
 */
package garteto.ads;

import android.content.Context;

public final class LifecycleDelegate implements LifecycleHook {
    public final AdWebView webView;

    public LifecycleDelegate(AdWebView webView2) {
        boolean z;
        Preference<Boolean> preference = AdFlags3.ENABLED;
        ServiceLocator serviceLocator = ServiceLocator.instance;
        if (!serviceLocator.handler.get(preference).booleanValue()) {
            z = false;
        } else {
            z = true;
        }
        // The flag is read once here, through the ServiceLocator's handler. When it is off, the
        // field stays null and every hook below does nothing. Changing the preference later has no
        // effect on an existing delegate.
        this.webView = z ? webView2 : null;
    }

    @Override // garteto.ads.LifecycleHook
    public final void onCreate(Context context) {
        AdWebView adWebView = this.webView;
        if (adWebView != null) {
            adWebView.destroy();
        }
    }

    @Override // garteto.ads.LifecycleHook
    public final void onResume(Context context) {
        AdWebView adWebView = this.webView;
        if (adWebView != null) {
            adWebView.onResume();
        }
    }

    @Override // garteto.ads.LifecycleHook
    public final void onDestroy(Context context) {
        AdWebView adWebView = this.webView;
        if (adWebView != null) {
            adWebView.onPause();
        }
    }
}
