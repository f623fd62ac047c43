package garteto.ads;

import android.net.Uri;

import java.util.Map;

/** Turns a map of ping parameters into the ping URL (EventSender.pingUrl, on this machine). */
public final class UserStore {
    public final String encode(Map<String, String> params) {
        Uri.Builder builder = Uri.parse(EventSender.pingUrl).buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }
}
