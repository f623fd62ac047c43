/*
 * Gathers the loader's dependencies from an EngineLoader and lets callers queue work against a
 * future AdWebView held in loadedAd. Each post method attaches a listener to that future using the
 * stored executor, and requestJson chains an async JSON call onto it. While loadedAd is null,
 * posts are dropped and requestJson gives an immediate null result. The methods that read loadedAd
 * are synchronized on the loader.
 */
package garteto.ads;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.Executor;

import garteto.core.SessionState;
import garteto.util.Preconditions;

import org.json.JSONObject;

public final class RewardedAdLoader {
    public final Context context;
    public final DatabaseHelper clientStore;
    public final ServiceHolder configLoader;
    public final AdLoaderOwner owner;
    public final Executor executor;
    public final ExtraInfo extraInfo;
    public final ForwardingListener3 forwardingListener;
    /**
     * No method here assigns this field. Every method that uses it checks it for null first.
     */
    public ListenableFuture<AdWebView> loadedAd;
    public final PendingEventQueue pendingEvents;
    public final RequestConfig2 requestConfig;
    public final Transformer2 transformer;
    public final SessionState sessionState;

    public RewardedAdLoader(EngineLoader engineLoader) {
        this.context = engineLoader.context;
        this.executor = engineLoader.executor;
        this.configLoader = engineLoader.configLoader;
        this.extraInfo = engineLoader.engineSettings;
        this.sessionState = engineLoader.callbacks;
        this.forwardingListener = new ForwardingListener3(null);
        this.pendingEvents = new PendingEventQueue();
        this.clientStore = engineLoader.clientStore;
        this.owner = engineLoader.featureFlags;
        this.requestConfig = engineLoader.scheduler;
        this.transformer = engineLoader.timeoutPolicy;
    }

    public final synchronized void runWhenLoaded(String name, ContextualHandler<Object> contextualHandler) {
        // Work posted before loadedAd is set is discarded, not kept for later.
        if (this.loadedAd == null) {
            return;
        }
        // The field is copied to a local so the listener wraps the same future it is attached to.
        ListenableFuture<AdWebView> adPayload = this.loadedAd;
        Executor executor = this.executor;
        adPayload.addListener(new ChainedListener<>(adPayload, new ForwardingCallback(name, contextualHandler)), executor);
    }

    public final <T> void postWeakCallback(WeakReference<T> weakReference, String name, ContextualHandler<T> contextualHandler) {
        // The target is passed only as a WeakReference, which by itself does not keep the target
        // reachable while the future is pending.
        runWhenLoaded(name, new WeakReferenceListener<>(this, weakReference, name, contextualHandler, null));
    }

    public final synchronized void postEvent(String name, Map<String, ?> map) {
        if (this.loadedAd == null) {
            return;
        }
        ListenableFuture<AdWebView> adPayload = this.loadedAd;
        Executor executor = this.executor;
        adPayload.addListener(new ChainedListener<>(adPayload, new EventForwarder(name, map)), executor);
    }

    public final synchronized void postCallback(String name, ContextualHandler<Object> contextualHandler) {
        if (this.loadedAd == null) {
            return;
        }
        ListenableFuture<AdWebView> adPayload = this.loadedAd;
        Executor executor = this.executor;
        adPayload.addListener(new ChainedListener<>(adPayload, new CallbackForwarder(name, contextualHandler)), executor);
    }

    public final synchronized ListenableFuture<JSONObject> requestJson(String name, JSONObject jsonObject) {
        if (this.loadedAd == null) {
            // When nothing is loaded, callers get a completed future holding null instead of an
            // exception.
            return Preconditions.immediateFuture(null);
        }
        // The JSON call is chained after the loaded-ad future and is given the stored executor.
        return FutureUtils.transformAsync(this.loadedAd, new JsonCallAction(this, name, jsonObject), this.executor);
    }
}
