package garteto.probe;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The streams FFprobe found in a media file.
 */
public class MediaInformation {
    public final List<StreamInformation> streams = new ArrayList<>();
    /** The format's bit_rate (-show_format), or null. */
    public String bitrate;

    /** Reads FFprobe's JSON output (-print_format json -show_format -show_streams). */
    public static MediaInformation from(String json) throws JSONException {
        MediaInformation information = new MediaInformation();
        JSONObject root = new JSONObject(json);
        JSONObject format = root.optJSONObject("format");
        information.bitrate = format == null ? null : format.optString("bit_rate", null);
        JSONArray streams = root.optJSONArray("streams");
        if (streams != null) {
            for (int i = 0; i < streams.length(); i++) {
                information.streams.add(new StreamInformation(streams.getJSONObject(i)));
            }
        }
        return information;
    }
}
