package garteto.ads;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fires a ping on a background thread; a failed ping is dropped.
 */
public final class EventSendListener {
    public final void ping(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.getResponseCode();
                    connection.disconnect();
                } catch (Exception e) {
                    // Unreachable endpoint: the ping is dropped.
                }
            }
        }).start();
    }
}
