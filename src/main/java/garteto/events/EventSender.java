package garteto.events;

import android.os.Bundle;

import garteto.audioload.MediaUtils;

/**
 * Sends a named analytics event (with optional parameters) through the app's analytics.
 */
public class EventSender {
    public static void sendEvent(String name, Bundle params) {
        MediaUtils.logAnalyticsEvent(name, params);
    }
}
