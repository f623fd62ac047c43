package garteto.ads;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import garteto.common.UiContext;
import garteto.overlay.OverlayCallbacks;
import garteto.overlay.OverlayCloseListener;
import garteto.util.Preconditions;
import garteto.webview.AdWebHelper;

/**
 * The WebViewClient of an ad web view. It tells the load listener whether the page loaded and the
 * ready listener when it is ready, and hands each gmsg the page sends to the handlers registered
 * under its path.
 */
public class AdWebViewClient extends WebViewClient {
    public final AdWebView adWebView;
    public StateListener2 loadListener;
    public ReadyListener readyListener;
    // Told once, like loadListener, when a page loaded by an overlay handler finishes.
    public StateListener2 messageHandler;
    public final HashMap<String, List<ContextualHandler<? super AdWebView>>> handlers = new HashMap<>();
    public boolean loaded;
    public boolean failed;
    public Completable clickListener;
    public BundleEventListener metadataListener;
    public OverlayCallbacks overlayCallbacks;
    public KeyValueListener appEventListener;
    public OverlayCloseListener leaveListener;
    public boolean overlayMode;
    public CachedFlag interstitialFlag;
    public UiContext uiContext;
    public ResizeCallbacks resizeCallbacks;
    public PromptAction promptAction;
    public DatabaseHelper databaseHelper;
    public AdLoaderOwner adLoaderOwner;
    public RequestConfig2 requestConfig;
    public Transformer2 transformer;

    public AdWebViewClient(AdWebView adWebView) {
        this.adWebView = adWebView;
    }

    /**
     * Wires the ad's listeners into the client and registers the web view's gmsg handlers. Without
     * a click handler a new one is made for the web view's context.
     */
    public final void bind(Completable clickListener, BundleEventListener metadataListener, OverlayCallbacks overlayCallbacks,
            KeyValueListener appEventListener, OverlayCloseListener leaveListener, boolean overlayMode, CachedFlag interstitialFlag,
            UiContext uiContext, ResizeCallbacks resizeCallbacks, PromptAction promptAction, DatabaseHelper databaseHelper,
            AdLoaderOwner adLoaderOwner, RequestConfig2 requestConfig, Transformer2 transformer) {
        if (uiContext == null) {
            uiContext = new UiContext(this.adWebView.getContext(), promptAction);
        }
        if (appEventListener != null) {
            addHandler("/appEvent", new AppEventForwarder(appEventListener));
        }
        addHandler("/close", new OverlayCloser());
        addHandler("/customClose", new CustomCloseHandler());
        addHandler("/log", new LogMessageHandler());
        if (databaseHelper != null && adLoaderOwner != null) {
            addHandler("/click", new ClickUrlHandler(adLoaderOwner, databaseHelper));
            addHandler("/httpTrack", new HttpTrackHandler(adLoaderOwner, databaseHelper));
        }
        this.clickListener = clickListener;
        this.metadataListener = metadataListener;
        this.overlayCallbacks = overlayCallbacks;
        this.appEventListener = appEventListener;
        this.leaveListener = leaveListener;
        this.overlayMode = overlayMode;
        this.interstitialFlag = interstitialFlag;
        this.uiContext = uiContext;
        this.resizeCallbacks = resizeCallbacks;
        this.promptAction = promptAction;
        this.databaseHelper = databaseHelper;
        this.adLoaderOwner = adLoaderOwner;
        this.requestConfig = requestConfig;
        this.transformer = transformer;
    }

    public boolean isAdLoaded() {
        return this.loaded;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        this.loaded = false;
        this.failed = false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        this.loaded = !this.failed;
        if (this.loadListener != null) {
            this.loadListener.onStateChanged(this.loaded);
            this.loadListener = null;
        }
        if (this.messageHandler != null) {
            this.messageHandler.onStateChanged(this.loaded);
            this.messageHandler = null;
        }
        if (this.loaded && this.readyListener != null) {
            this.readyListener.onReady();
            this.readyListener = null;
        }
    }

    /**
     * A gmsg the page navigates to goes to its handlers instead of being loaded; any other URL
     * loads as usual.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        if ("gmsg".equalsIgnoreCase(uri.getScheme()) && "mobileads.google.com".equalsIgnoreCase(uri.getHost())) {
            handleUri(uri);
            return true;
        }
        return false;
    }

    // Only errors of the page itself count, not of its resources.
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        this.failed = true;
    }

    /**
     * Drops the listeners, so nothing is told after the web view is gone.
     */
    public void destroy() {
        this.loadListener = null;
        this.readyListener = null;
        this.messageHandler = null;
        synchronized (this.handlers) {
            this.handlers.clear();
        }
    }

    public final void addHandler(String path, ContextualHandler<? super AdWebView> handler) {
        synchronized (this.handlers) {
            List<ContextualHandler<? super AdWebView>> list = this.handlers.get(path);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
                this.handlers.put(path, list);
            }
            list.add(handler);
        }
    }

    public final void removeHandler(String path, ContextualHandler<? super AdWebView> handler) {
        synchronized (this.handlers) {
            List<ContextualHandler<? super AdWebView>> list = this.handlers.get(path);
            if (list != null) {
                list.remove(handler);
            }
        }
    }

    // Removes the handlers under the path that the filter picks.
    public final void removeHandlers(String path, CallbackFilter<ContextualHandler<? super AdWebView>> filter) {
        synchronized (this.handlers) {
            List<ContextualHandler<? super AdWebView>> list = this.handlers.get(path);
            if (list == null) {
                return;
            }
            for (ContextualHandler<? super AdWebView> handler : list) {
                if (filter.apply(handler)) {
                    list.remove(handler);
                }
            }
        }
    }

    /**
     * The ad's default position changed (its view's left and top, in pixels): the page hears the
     * new position and size in dp as onDefaultPositionReceived.
     */
    public final void updatePosition(int x, int y, boolean fromScroll) {
        View view = this.adWebView.getView();
        float density = view.getResources().getDisplayMetrics().density;
        try {
            JSONObject position = new JSONObject()
                    .put("x", Math.round(x / density))
                    .put("y", Math.round(y / density))
                    .put("width", Math.round(view.getWidth() / density))
                    .put("height", Math.round(view.getHeight() / density));
            this.adWebView.sendMessage("onDefaultPositionReceived", position);
        } catch (JSONException e) {
            Preconditions.logError("Error occurred while dispatching default position.", e);
        }
    }

    /**
     * Passes a gmsg to the handlers registered under its path, with its query parameters.
     */
    public final void handleUri(Uri uri) {
        String path = uri.getPath();
        List<ContextualHandler<? super AdWebView>> list;
        synchronized (this.handlers) {
            list = path == null ? null : this.handlers.get(path);
        }
        if (list == null) {
            Preconditions.warn("No GMSG handler found for GMSG: " + uri);
            return;
        }
        applyParams(AdWebHelper.processUri(uri), list, path);
    }

    public final void applyParams(Map<String, String> params, List<ContextualHandler<? super AdWebView>> list, String path) {
        for (ContextualHandler<? super AdWebView> handler : list) {
            handler.handle(this.adWebView, params);
        }
    }
}
