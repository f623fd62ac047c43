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
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.getResponseCode();
                } catch (Exception e) {
                    // Unreachable endpoint: the ping is dropped.
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }
}
