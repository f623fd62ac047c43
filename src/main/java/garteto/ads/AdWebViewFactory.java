package garteto.ads;

import android.content.Context;
import android.content.MutableContextWrapper;

import garteto.core.ServiceContainer;
import garteto.core.SessionState;
import garteto.util.Preconditions;

/**
 * The factory of ad web views, shared through garteto.core.ServiceContainer.webViewFactory.
 */
public final class AdWebViewFactory {

    /**
     * Makes an AdWebViewCore on a MutableContextWrapper of the context, wraps it in an
     * AdWebViewWrapper and gives it the platform's AdWebViewClient and the gmsg JS interface. Any failure comes out as WrappedException2. The seventh and ninth
     * arguments may be null.
     */
    public static AdWebView create(Context context, ViewState viewState, String sizeName, boolean fluid, boolean interstitial, ServiceHolder serviceHolder, ScheduledExecutor scheduledExecutor, ExtraInfo extraInfo, RequestCallback2 requestCallback, SessionState sessionState, ClockSource requestLog, ExperimentConfig adConfig, ResponseSpec adResponse) throws WrappedException2 {
        try {
            AdWebViewCore webView = new AdWebViewCore(new MutableContextWrapper(context), viewState, sizeName, fluid, interstitial, serviceHolder, extraInfo, sessionState, requestLog, adConfig, adResponse);
            AdWebViewWrapper wrapper = new AdWebViewWrapper(webView);
            webView.setWebViewClient(ServiceContainer.instance.transportFactory.createLoader(wrapper, requestLog, interstitial));
            webView.addJavascriptInterface(new GmsgHost(wrapper), "googleAdsJsInterface");
            return wrapper;
        } catch (Throwable e) {
            Preconditions.logError("Webview initialization failed.", e);
            throw new WrappedException2("Webview initialization failed.", e);
        }
    }
}
