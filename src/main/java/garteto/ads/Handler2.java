package garteto.ads;

import org.json.JSONObject;

/**
 * Passes messages into the page of an ad web view: a named JSON message, or a plain string event.
 */
public interface Handler2 {
    void sendMessage(String name, JSONObject message);

    void onStringEvent(String text);
}
