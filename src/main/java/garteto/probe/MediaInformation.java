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

    /** Reads FFprobe's JSON output (-print_format json -show_streams). */
    public static MediaInformation from(String json) throws JSONException {
        MediaInformation information = new MediaInformation();
        JSONArray streams = new JSONObject(json).optJSONArray("streams");
        if (streams != null) {
            for (int i = 0; i < streams.length(); i++) {
                information.streams.add(new StreamInformation(streams.getJSONObject(i)));
            }
        }
        return information;
    }
}
