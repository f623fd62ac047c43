/*
 * Turns tracked events into JSON strings and passes them to the StringCallback registered through
 * request. Until request supplies a listener, trackEvent drops events. After that, each event
 * arrives as "$A$:" followed by its JSON.
 */
package garteto.events2;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import garteto.request.Requester;
import garteto.request.StringCallback;
import garteto.logging.EventLog;

public class EventSerializer implements EventTracker, Requester
{
    public StringCallback listener;
    
    /**
     * Copies every bundle key into a nested object. For example, name "open" with key "id" = 7
     * gives {"name":"open","parameters":{"id":7}}.
     */
    public static String buildEventJson(final String s, final Bundle bundle) throws JSONException {
        final JSONObject jsonObject = new JSONObject();
        final JSONObject jsonObject2 = new JSONObject();
        for (final String s2 : bundle.keySet()) {
            jsonObject2.put(s2, bundle.get(s2));
        }
        jsonObject.put("name", s);
        jsonObject.put("parameters", jsonObject2);
        return jsonObject.toString();
    }
    
    @Override
    public void request(final StringCallback listener) {
        // A later call replaces the earlier listener; only one is held at a time.
        this.listener = listener;
        EventLog.instance.canLog(3);
    }
    
    @Override
    public void trackEvent(final String s, final Bundle bundle) {
        final StringCallback listener = this.listener;
        if (listener != null) {
            try {
                // 以 "$A$:" 前缀标记序列化后的事件
                listener.onResult("$A$:" + buildEventJson(s, bundle));
            }
            catch (JSONException ex) {
                // When serialization fails, nothing reaches the listener and the event is dropped
                // after the level-5 log check.
                EventLog.instance.canLog(5);
            }
        }
    }
}
