package garteto.ads;

import android.os.Bundle;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import garteto.util.Preconditions;

/**
 * The native ad's engine as its binder delegates and media view use it: the asset views registered
 * by name (components), clicks and the one-time impression sent with the bundle's values as JSON to
 * the ad's web view (none while it has no web view), touch reports ("x", "y", "duration_ms") for
 * the click-signal service, and destroy.
 */
public final class AdVideoController extends AdPresenterBase {
    public final NativeAdAssets assets;
    public final ServiceHolder serviceHolder;
    public final Map<String, WeakReference<View>> components = new HashMap<>();
    public boolean impressionRecorded;
    public boolean destroyed;

    public AdVideoController(AdContext context, NativeAdAssets assets, ServiceHolder serviceHolder) {
        super(context);
        this.assets = assets;
        this.serviceHolder = serviceHolder;
    }

    public final synchronized void performClick(Bundle bundle) {
        if (bundle == null || this.destroyed) {
            return;
        }
        sendToAdView("google.afma.nativeAds.handleClick", bundle);
    }

    public final synchronized boolean recordImpression(Bundle bundle) {
        if (this.impressionRecorded) {
            return true;
        }
        if (bundle == null || this.destroyed) {
            return false;
        }
        this.impressionRecorded = sendToAdView("google.afma.nativeAds.handleImpression", bundle);
        return this.impressionRecorded;
    }

    public final synchronized void reportTouchEvent(Bundle bundle) {
        if (bundle == null) {
            Preconditions.logError("Touch event bundle is null");
            return;
        }
        this.serviceHolder.loader.injectTouch((int) bundle.getFloat("x"), (int) bundle.getFloat("y"), bundle.getInt("duration_ms"));
    }

    @Override
    public final synchronized void destroy() {
        this.destroyed = true;
        this.components.clear();
        super.destroy();
    }

    public final boolean sendToAdView(String name, Bundle bundle) {
        AdWebView adView = this.assets.getAdView();
        if (adView == null) {
            return false;
        }
        JSONObject json = new JSONObject();
        try {
            for (String key : bundle.keySet()) {
                json.put(key, JSONObject.wrap(bundle.get(key)));
            }
        } catch (JSONException e) {
            Preconditions.logError("Failed to convert the ad's bundle", e);
            return false;
        }
        adView.sendMessage(name, json);
        return true;
    }
}
