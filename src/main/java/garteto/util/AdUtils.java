package garteto.util;

import android.os.Bundle;

import org.json.JSONObject;

import garteto.ads.Handler2;

/** Small helpers of the ads code that Preconditions does not hold. */
public final class AdUtils {
    /** Puts the int under the key only when the condition holds. */
    public static void putIntIf(Bundle bundle, String key, int value, boolean condition) {
        if (condition) {
            bundle.putInt(key, value);
        }
    }

    /** Runs the named function of the page with the JSON text as its argument. */
    public static void evaluate(Handler2 target, String function, String json) {
        target.onStringEvent(function + "(" + json + ");");
    }

    /** Hands the event to the page's AFMA_ReceiveMessage, if it has one. */
    public static void evaluateEvent(Handler2 target, String event, JSONObject payload) {
        String script = "(window.AFMA_ReceiveMessage || function() {})('" + event + "'," + payload + ");";
        Preconditions.logDebug("Dispatching AFMA event: " + script);
        target.onStringEvent(script);
    }
}
