package garteto.ads;

import android.net.Uri;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/**
 * Sends CSI timing reports: CsiReportRunner takes the queued builders and sends each one's timings
 * to url (AdFlags3.CSI_SERVER_URL, on this machine) with the common params and its own. transforms
 * says how a param merges with the value already set (StringTransform.PLAIN when none).
 */
public final class CsiReporter {
    public final BlockingQueue<EventTimingBuilder> queue = new ArrayBlockingQueue<>(100);
    public final Map<String, String> commonParams = new LinkedHashMap<>();
    public final Map<String, StringTransform> transforms = new HashMap<>();
    public final String url = AdFlags3.CSI_SERVER_URL.get();

    /** Params merged with the parent's: each parent value goes through its key's transform. */
    public final Map<String, String> apply(Map<String, String> params, Map<String, String> parentParams) {
        Map<String, String> merged = new LinkedHashMap<>(params);
        if (parentParams == null) {
            return merged;
        }
        for (Map.Entry<String, String> entry : parentParams.entrySet()) {
            StringTransform transform = this.transforms.get(entry.getKey());
            if (transform == null) {
                transform = StringTransform.PLAIN;
            }
            merged.put(entry.getKey(), transform.transform(merged.get(entry.getKey()), entry.getValue()));
        }
        return merged;
    }

    public final String buildUrl(String url, Map<String, String> params) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> entry : this.commonParams.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }

    /** Pings the report URL with the timings ("it") and their attributions ("blat"). */
    public final void sendReport(String url, EventTiming timing) {
        Uri.Builder builder = Uri.parse(url).buildUpon().appendQueryParameter("it", timing.name);
        if (timing.attributions != null) {
            builder.appendQueryParameter("blat", timing.attributions);
        }
        new EventSendListener().ping(builder.build().toString());
    }
}
