package garteto.ads;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

/**
 * Sends an SDK event ping (gen_204) with the event id, the SDK version, the app id and the
 * event's parameters. The ping endpoint is a setting pointing at this machine.
 */
public final class EventSender {
    public static String pingUrl = "http://127.0.0.1/pagead/gen_204";

    public static void send(Context context, String sdkVersion, String id, Bundle params, EventSendListener listener) {
        Uri.Builder builder = Uri.parse(pingUrl).buildUpon()
                .appendQueryParameter("id", id)
                .appendQueryParameter("js", sdkVersion)
                .appendQueryParameter("appid", context.getPackageName());
        for (String key : params.keySet()) {
            builder.appendQueryParameter(key, params.getString(key));
        }
        listener.ping(builder.build().toString());
    }
}
