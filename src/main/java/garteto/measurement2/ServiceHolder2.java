/*
 * Processes the response to the deferred deep link request on behalf of an AnalyticsManager. The
 * single handler checks the status, sets the persisted deferred-collection flag, parses the JSON
 * body and checks that some activity can open the link. It then logs the event, stores the link
 * and broadcasts; each failed step logs a message and stops, leaving the later steps undone.
 */
package garteto.measurement2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

public final class ServiceHolder2 {
    public final AnalyticsManager delegate;

    public ServiceHolder2(AnalyticsManager delegate) {
        this.delegate = delegate;
    }

    /**
     * The deferred deep link response: a deep link the app can open is logged as a "_cmp" event
     * (its gclid, "_cis" = "ddp"), kept in the deep-link preferences and announced by broadcast.
     */
    public final void onResult(String tag, int statusCode, Throwable error, byte[] body, Map<String, List<String>> headers) {
        AnalyticsManager app = this.delegate;
        // Success means status 200, 204 or 304 with no error; a 404, or a 200 that came with an
        // exception, only logs a warning.
        if (!((statusCode == 200 || statusCode == 204 || statusCode == 304) && error == null)) {
            app.getLogger().warnLogger.logWithTwoArgs("Network Request for Deferred Deep Link failed. response, exception", Integer.valueOf(statusCode), error);
            return;
        }
        // The flag is set for every successful response, even when the body then turns out empty,
        // unparsable or without a usable link.
        app.getPersistedConfig().deferredAnalyticsCollection.set(true);
        if (body == null || body.length == 0) {
            app.getLogger().debugLogger.logMessage("Deferred Deep Link response empty.");
            return;
        }
        try {
            // The body is decoded with the platform default charset.
            JSONObject json = new JSONObject(new String(body));
            // Missing fields default to an empty string and 0.0, so an absent deeplink stops
            // processing at the emptiness check below.
            String deepLink = json.optString("deeplink", "");
            String gclid = json.optString("gclid", "");
            double timestamp = json.optDouble("timestamp", 0.0d);
            if (TextUtils.isEmpty(deepLink)) {
                app.getLogger().debugLogger.logMessage("Deferred Deep Link is empty.");
                return;
            }
            // Validation asks the package manager for activities that handle ACTION_VIEW on the
            // link; when there are none, no event is logged and nothing is stored.
            List<ResolveInfo> handlers = app.context.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)), 0);
            if (handlers == null || handlers.isEmpty()) {
                app.getLogger().warnLogger.logWithTwoArgs("Deferred Deep Link validation failed. gclid, deep link", gclid, deepLink);
                return;
            }
            Bundle params = new Bundle();
            params.putString("gclid", gclid);
            params.putString("_cis", "ddp");
            // The event is logged before the link is persisted, so a later write failure leaves
            // the event in place.
            app.getLifecycleCallbacks().logEvent("auto", "_cmp", params);
            try {
                SharedPreferences.Editor editor = app.context.getSharedPreferences("google.analytics.deferred.deeplink.prefs", Context.MODE_PRIVATE).edit();
                editor.putString("deeplink", deepLink);
                // The double timestamp is stored as its raw bit pattern in a long preference;
                // readers must convert it back with Double.longBitsToDouble, and 0.0, for example,
                // is stored as 0.
                editor.putLong("timestamp", Double.doubleToRawLongBits(timestamp));
                // commit writes synchronously and returns whether it succeeded; the broadcast goes
                // out only when it did.
                if (editor.commit()) {
                    app.context.sendBroadcast(new Intent("android.google.analytics.action.DEEPLINK_ACTION"));
                }
            } catch (RuntimeException e) {
                app.getLogger().errorLogger.logWithArg("Failed to persist Deferred Deep Link. exception", e);
            }
        } catch (JSONException e) {
            app.getLogger().errorLogger.logWithArg("Failed to parse the Deferred Deep Link response. exception", e);
        }
    }
}
