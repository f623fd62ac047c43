/*
 * Holds the collaborators needed to wire an AdWebView. In bindView, it binds the view's client to
 * them, installs touch and click listeners, registers the view with the impression tracker, adds a
 * JavaScript callback and hands the view to the orchestrator. Two steps depend on flags read from
 * ServiceLocator: notifying the visibility listener and adding a lifecycle listener.
 * loadJavascript is a separate static helper that turns a page load into a future.
 */
package garteto.ads;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public final class AdViewTracker {
    public final ImportListeners registerBridge;
    public final SubscriberSet subscriberSet;
    public final SignalBundleBroker signalBundleBroker;
    public final LifecycleDispatcher lifecycleDispatcher;
    public final AnalyticsEventSet analyticsEventSet;
    public final Executor executor;
    public final ViewImpressionTracker viewImpressionTracker;
    public final Orchestrator orchestrator;
    public final garteto.common.UiContext callbacks;
    public final LifecycleListeners lifecycleListeners;
    public final PromptAction promptAction;
    public final ServiceHolder serviceHolder;
    public final ListenerSetImpl listenerSet;
    public final DatabaseHelper databaseHelper;
    public final AdLoaderOwner adLoaderOwner;
    public final RequestConfig2 requestConfig;
    public final Transformer2 transformer;

    public AdViewTracker(ImportListeners registerBridge, SubscriberSet subscriberSet, SignalBundleBroker signalBundleBroker, LifecycleDispatcher lifecycleDispatcher, AnalyticsEventSet analyticsEventSet, Executor executor, ViewImpressionTracker viewImpressionTracker, Orchestrator orchestrator, garteto.common.UiContext callbacks, LifecycleListeners lifecycleListeners, PromptAction promptAction, ServiceHolder serviceHolder, ListenerSetImpl listenerSet, DatabaseHelper databaseHelper, AdLoaderOwner adLoaderOwner, RequestConfig2 requestConfig, Transformer2 transformer) {
        this.registerBridge = registerBridge;
        this.subscriberSet = subscriberSet;
        this.signalBundleBroker = signalBundleBroker;
        this.lifecycleDispatcher = lifecycleDispatcher;
        this.analyticsEventSet = analyticsEventSet;
        this.executor = executor;
        this.viewImpressionTracker = viewImpressionTracker;
        this.orchestrator = orchestrator;
        this.callbacks = callbacks;
        this.lifecycleListeners = lifecycleListeners;
        this.promptAction = promptAction;
        this.serviceHolder = serviceHolder;
        this.listenerSet = listenerSet;
        this.databaseHelper = databaseHelper;
        this.adLoaderOwner = adLoaderOwner;
        this.requestConfig = requestConfig;
        this.transformer = transformer;
    }

    public static ListenableFuture<?> loadJavascript(final AdWebView adWebView, String str, String str2) {
        // The listener built around the future is installed before loading starts, so a load that
        // finishes early still reaches it.
        final SettableListenableFuture future = new SettableListenableFuture<>();
        adWebView.getWebViewClientWrapper().loadListener = new WebViewLoadCallback(future);
        // str is the base URL and str2 the HTML content, loaded as UTF-8 text/html with no history
        // URL.
        adWebView.loadDataWithBaseURL(str, str2, "text/html", "UTF-8", null);
        return future;
    }

    public final void bindView(AdWebView adWebView, boolean z, CachedFlag cachedFlag) {
        AdWebViewClient webViewBridgeImpl = adWebView.getWebViewClientWrapper();
        // Several of the handlers passed here are given this tracker, so they reach its fields
        // after binding.
        webViewBridgeImpl.bind(new ForwardingAction(this), this.signalBundleBroker, this.lifecycleDispatcher, new ForwardingAdapter(this), new DismissActionListener(this.subscriberSet), z, cachedFlag, this.callbacks, new ReadyHandler(this), this.promptAction, this.databaseHelper, this.adLoaderOwner, this.requestConfig, this.transformer);
        adWebView.setOnTouchListener(new TouchDismissListener(this));
        adWebView.setOnClickListener(new PromptClickListener(this));
        // The visibility listener is told about the view only when the flag is set and
        // serviceHolder has a loader.
        if (ServiceLocator.instance.handler.getFlag(AdFlags3.NOTIFY_VISIBILITY_LISTENER).booleanValue()) {
            ViewVisibilityListener viewVisibilityListener = this.serviceHolder.loader;
            if (viewVisibilityListener != null) {
                viewVisibilityListener.onVisible(adWebView.getView());
            }
        }
        // The web view and a ViewportUpdater for it are both registered as listeners on the
        // executor before the view itself is tracked.
        this.viewImpressionTracker.addListener(adWebView, this.executor);
        this.viewImpressionTracker.addListener(new ViewportUpdater(adWebView), this.executor);
        this.viewImpressionTracker.trackView(adWebView.getView());

        adWebView.addJavascriptCallback("/trackActiveViewUnit", new ActiveViewHandler(this, adWebView));

        Orchestrator orchestrator = this.orchestrator;
        if (orchestrator != null) {
            // A WeakReference lets the orchestrator reach the web view without keeping the view
            // from being garbage collected.
            orchestrator.webViewRef = new WeakReference<>(adWebView);
            if (!ServiceLocator.instance.handler.getFlag(AdFlags3.LIFECYCLE_LISTENER_DISABLED).booleanValue()) {
                // The listener is added while holding the lifecycleListeners lock, and only when
                // the disable flag is not set.
                synchronized (this.lifecycleListeners) {
                    this.lifecycleListeners.addListener(new ContextLifecycleListener(new WebViewHolder(adWebView)), this.executor);
                }
                return;
            }
            return;
        }
        throw null;
    }
}
