// Stand-in for Play services' Clearcut logger (the ads SDK's GLAS / ADSHIELD log sources), which
// hands events to the Google Play services app for upload. There is no Play services app on this
// machine, so an event built here is dropped when logged, as the logger does when the service is
// not available.
package garteto.ads;

import android.content.Context;

public class GlasClient {
    public GlasClient(Context context) {
    }

    public GlasClient(Context context, String logSource) {
    }

    public LogEventBuilder newEvent(byte[] payload) {
        return new LogEventBuilder();
    }

    // The logger also takes the message itself (serialized when the event is sent).
    public LogEventBuilder newEvent(MessageLite message) {
        return new LogEventBuilder();
    }
}
